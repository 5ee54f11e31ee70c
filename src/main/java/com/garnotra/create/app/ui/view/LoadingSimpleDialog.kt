/*
 * A centered, dimmed, non-cancelable loading dialog with no text and no methods beyond those of
 * the base builder.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import com.garnotra.create.app.R
import com.rallalio.baselib.base.BaseDialog

class LoadingSimpleDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        init {
            setContentView(R.layout.dialog_loading_simple)
            setAnimStyle(-1)
            setGravity(Gravity.CENTER)
            setBackgroundDimEnabled(true)
            setCancelable(false)
        }
    }
}
