/*
 * Shows a centered dialog built from the dialog_statement layout, opened with the iOS-style
 * animation; its single button only closes it, since the builder registers that button and handles
 * its clicks itself.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.garnotra.create.app.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog

class StatementDialog {

    class Builder(context: Context) :
        BaseDialog.Builder<Builder>(context) {

        private val btSure: TextView by lazy { findViewById(R.id.btSure) }

        init {
            setContentView(R.layout.dialog_statement)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Without this registration, taps on btSure would never reach onClick below, leaving
            // no way to close the dialog from the button.
            setOnClickListener(btSure)
        }

        override fun onClick(view: View) {
            dismiss()
        }
    }
}
