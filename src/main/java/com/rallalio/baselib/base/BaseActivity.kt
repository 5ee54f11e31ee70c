/*
 * Provides a base Activity that inflates its view binding lazily and sets it as content. It
 * registers with EventBus if the class has a public @Subscribe method, then calls initView,
 * initData and initListener in that order. onDestroy unregisters it.
 */
package com.rallalio.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.rallalio.baselib.action.KeyboardAction
import com.rallalio.baselib.event.EventBusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity(),
    KeyboardAction {

    val binding: VB by lazy { inflate(layoutInflater) }

    @JvmField
    val mContext: Context = this

    fun getMContext(): Context = mContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // a screen with @Subscribe methods receives the bus events while it lives
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) EventBus.getDefault().register(this)
        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registered, so screens that never registered pass through
        // unchanged.
        EventBusUtils.unregister(this)
    }

    abstract fun initView()

    abstract fun initData()

    open fun initListener() {}
}
