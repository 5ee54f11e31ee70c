/*
 * A centered confirmation dialog with a confirm and a cancel button. Confirm closes the dialog and
 * then calls the OnDeleteListener, while cancel only closes it.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.garnotra.create.app.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog

class DeleteDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context)  {

        /**
         * setListener must be called before the confirm button is tapped, since reading this
         * lateinit field while it is unset throws.
         */
        private lateinit var listener: OnDeleteListener

        private var url: String? = null

        private  val  btSure: TextView by lazy {
            findViewById<TextView>(R.id.btSure)
        }

        private val btCancel: TextView by lazy {
            findViewById<TextView>(R.id.btCancel)
        }

        init {
            setContentView(R.layout.dialog_delete)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(btSure, btCancel)
        }

        fun setListener(listener: OnDeleteListener): Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btSure -> {
                    dismiss()
                    listener.onDelete()
                }
                R.id.btCancel ->dismiss()
            }
        }

    }

    /**
     * onDelete has an empty default body, so an implementation may leave it out.
     */
    interface OnDeleteListener {
        fun onDelete() {}
    }
}
