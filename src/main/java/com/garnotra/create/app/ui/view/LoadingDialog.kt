/*
 * A centered, dimmed, non-cancelable loading dialog. setLoadText writes its message straight into
 * the layout's text view and returns the builder for chaining.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.garnotra.create.app.R
import com.rallalio.baselib.base.BaseDialog

class LoadingDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val loadText: TextView? by lazy {
            findViewById<TextView>(R.id.loadText)
        }

        init {
            setContentView(R.layout.dialog_loading)
            setAnimStyle(-1)
            setGravity(Gravity.CENTER)
            setBackgroundDimEnabled(true)
            setCancelable(false)
        }

        fun setLoadText(text: String): Builder {
            loadText?.text = text
            return this
        }
    }
}
