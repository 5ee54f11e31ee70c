/*
 * Builds a fixed-content tip dialog from its layout alone. It is pinned to the top of the screen
 * with the ANIM_IOS animation and no background dimming, and has no setters or click handling.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.view.Gravity
import com.garnotra.create.app.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog

class PermissionTipDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        init {
            setContentView(R.layout.dialog_permission_tip)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.TOP)
            setBackgroundDimEnabled(false)
        }
    }
}
