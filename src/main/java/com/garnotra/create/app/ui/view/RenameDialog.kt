/*
 * Builds a centered dialog with a text box prefilled through setName, plus confirm and cancel
 * buttons. On confirm, nonempty text goes to the OnEditListener and the dialog closes. Empty text
 * shows a toast and leaves the dialog open for another try.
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
import com.qxq.utils.QxqToastUtil

class RenameDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var listener: OnEditListener? = null

        private val btSure by lazy { findViewById<TextView>(R.id.btSure) }
        private val btCancel by lazy { findViewById<TextView>(R.id.btCancel) }
        private val renameBox by lazy { findViewById<EditText>(R.id.etRename) }

        init {
            setContentView(R.layout.dialog_rename)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(btSure, btCancel)
        }

        fun setName(name: String) : Builder {
            renameBox?.setText(name)
            return this
        }

        fun setListener(listener: OnEditListener) : Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btCancel -> {
                    dismiss()
                }
                R.id.btSure -> {
                    // Only text that is exactly empty is refused; a name made of spaces passes
                    // unchanged to the listener.
                    if(renameBox?.text.toString() == ""){
                        QxqToastUtil.toast(context,"命名不能为空")
                    }else{
                        // The listener runs before dismiss, so it gets the text while the dialog
                        // is still shown. With no listener set, confirm only closes the dialog.
                        listener?.onEdit(renameBox?.text.toString())
                        dismiss()
                    }
                }
            }
        }
    }

    interface OnEditListener {
        fun onEdit(newName: String)
    }
}
