/*
 * Builds a centered dialog that asks for a name, with an optional prefill through default and a
 * listener that receives the text on confirm. The listener field is lateinit, so setListener must
 * be called before the confirm button is pressed.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garnotra.create.app.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog

class SetNameDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var defaultName: String? = null

        /**
         * Reading this before setListener throws UninitializedPropertyAccessException, and a
         * confirm click reads it.
         */
        private lateinit var listener: OnSetNameListener

        private val btSure by lazy { findViewById<TextView>(R.id.btSure) }
        private val btCancel by lazy { findViewById<TextView>(R.id.btCancel) }
        private val inputBox by lazy { findViewById<EditText>(R.id.etSetName) }

        init {
            setContentView(R.layout.dialog_set_name)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(btSure, btCancel)
        }

        fun default(text: String) : Builder {
            inputBox?.setText(text)
            return this
        }

        fun setListener(listener: OnSetNameListener) : Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btSure -> {
                    // The box's text is passed on as is, with no check for empty input, and the
                    // dialog closes afterwards.
                    listener.setName(inputBox?.text.toString())
                    dismiss()
                }

                R.id.btCancel -> {
                    dismiss()
                }
            }
        }
    }

    interface OnSetNameListener {
        fun setName(mString: String)
    }
}
