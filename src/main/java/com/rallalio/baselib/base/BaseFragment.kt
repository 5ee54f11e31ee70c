package com.rallalio.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Takes the generated binding's inflate function, such as a binding class's ::inflate reference,
 * and calls it once per view creation.
 */
abstract class BaseFragment<VB : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) : Fragment() {

    /**
     * Set only in onCreateView; reading it before the view exists throws.
     */
    lateinit var binding: VB

    private var firstResume = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here so a recreated view, for example after the back stack, gets first = true
        // again.
        firstResume = true
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onFragmentResume(firstResume)
        firstResume = false
    }

    /** Called on every resume; first is true for the first resume after the view was created. */
    open fun onFragmentResume(first: Boolean) {}

    /** True once the view (and so the binding) has been created. */
    fun isLoading(): Boolean = this::binding.isInitialized

    abstract fun initView()

    abstract fun initData()
}
