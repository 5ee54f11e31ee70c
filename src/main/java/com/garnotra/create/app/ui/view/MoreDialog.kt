/*
 * Builds a bottom-anchored sheet of actions for one document: share, rename, delete and cancel.
 * The caller sets a title and an OnSelectDocListener through chained setters. Each button click
 * closes the sheet, and rename and delete then hand the dialog to the listener.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.garnotra.create.app.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog

class MoreDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var listener : OnSelectDocListener? = null

        /**
         * These lookups run on first access. The init block touches them only after
         * setContentView, so the ids resolve against the inflated layout.
         */
        private val btShare by lazy { findViewById<TextView>(R.id.btShare) }
        private val btRename by lazy { findViewById<TextView>(R.id.btRename) }
        private val btDelete by lazy { findViewById<TextView>(R.id.btDelete) }
        private val btCancel by lazy { findViewById<TextView>(R.id.btCancel) }
        private val docName by lazy { findViewById<TextView>(R.id.tvDocName) }

        init {
            setContentView(R.layout.dialog_more)
            setAnimStyle(AnimAction.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)
            setOnClickListener(btShare, btRename, btDelete, btCancel)
        }

        fun setListener(listener: OnSelectDocListener) : Builder {
            this.listener = listener
            return this
        }

        fun setTitle(name: String) : Builder {
            docName?.text = name
            return this
        }

        fun isShowShare(isShow: Boolean) : Builder {
            btShare?.visibility = View.GONE
            return this
        }

        fun isShowRename(isShow: Boolean) : Builder {
            btRename?.visibility = View.GONE
            return this
        }

        /**
         * Every branch dismisses first. Rename and delete then pass getDialog() to the listener,
         * and with no listener set they do nothing more.
         */
        override fun onClick(view: View) {
            when(view.id) {
                R.id.btShare -> {
                    dismiss()
                }
                R.id.btRename -> {
                    dismiss()
                    listener?.rename(getDialog())
                }
                R.id.btDelete -> {
                    dismiss()
                    listener?.delete(getDialog())
                }
                R.id.btCancel -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * Callbacks receive the dialog itself, typed as nullable, not any reference to the document.
     */
    interface OnSelectDocListener {
        fun rename(dialog: BaseDialog?)
        fun delete(dialog: BaseDialog?)
    }
}
