/*
 * Shows a centered confirmation dialog from dialog_clear_history. btCancel only closes it, while
 * btSure closes it and then calls the OnDeleteListener passed to setListener. onDelete has an
 * empty default body.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.garnotra.create.app.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog

class ClearHistoryDialog {

    interface OnDeleteListener {
        fun onDelete() {}
    }

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private val btSure: TextView by lazy {
            findViewById(R.id.btSure)
        }
        private val btCancel: TextView by lazy {
            findViewById(R.id.btCancel)
        }
        /**
         * Must be set through setListener before btSure is tapped, or reading this lateinit field
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var listener: OnDeleteListener

        init {
            setContentView(R.layout.dialog_clear_history)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(btSure, btCancel)
        }

        /**
         * Returns the builder so the call can be chained with the other setters before show.
         */
        fun setListener(listener: OnDeleteListener): Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btSure -> {
                    dismiss()
                    // Dismisses first and then notifies, so the dialog is already closing when the
                    // delete callback runs.
                    listener.onDelete()
                }

                R.id.btCancel -> {
                    dismiss()
                }
            }
        }

    }

}
