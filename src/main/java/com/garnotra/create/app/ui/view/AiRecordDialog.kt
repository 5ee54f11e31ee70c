/*
 * Builds a centered dialog from the dialog_ai_record layout with the iOS-style animation, and its
 * btSure button closes it. The outer class only holds the nested Builder.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.garnotra.create.app.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog

class AiRecordDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Resolved on first access, which happens in init after setContentView has inflated the
         * layout that holds this id.
         */
        private val btSure: TextView by lazy {
            findViewById(R.id.btSure)
        }

        init {
            setContentView(R.layout.dialog_ai_record)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(btSure)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.btSure -> {
                    dismiss()
                }
            }
        }

    }

}
