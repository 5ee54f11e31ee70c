// Stands in for the umeng one-tap sign-in SDK's custom-view config (com.umeng.umverify, no
// registry serves it). The auth page never opens here, so the layout is only held.
package com.umeng.umverify.view

import android.view.View

abstract class UMAbstractPnsViewDelegate {
    protected var rootView: View? = null

    abstract fun onViewCreated(view: View)

    fun findViewById(id: Int): View = rootView!!.findViewById(id)
}

class UMAuthRegisterXmlConfig private constructor(val layoutId: Int, val delegate: UMAbstractPnsViewDelegate?) {
    class Builder {
        private var layoutId = 0
        private var delegate: UMAbstractPnsViewDelegate? = null

        fun setLayout(layoutId: Int, delegate: UMAbstractPnsViewDelegate) = apply {
            this.layoutId = layoutId
            this.delegate = delegate
        }

        fun build() = UMAuthRegisterXmlConfig(layoutId, delegate)
    }
}
