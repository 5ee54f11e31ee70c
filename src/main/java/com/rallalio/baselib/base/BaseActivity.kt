package com.rallalio.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.rallalio.baselib.action.KeyboardAction

abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity(),
    KeyboardAction {

    val binding: VB by lazy { inflate(layoutInflater) }

    @JvmField
    val mContext: Context = this

    fun getMContext(): Context = mContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()
        initListener()
    }

    abstract fun initView()

    abstract fun initData()

    open fun initListener() {}
}
