/*
 * Builds a centered prompt that sends the user to the system screen for granting this app
 * all-files access. The settings button launches that screen for the app's own package and closes
 * the prompt. Cancel just closes it.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.garnotra.create.app.R
import com.rallalio.baselib.action.AnimAction
import com.rallalio.baselib.base.BaseDialog

class SettingPermissionTipsDialog {
    class Builder(context : Context) : BaseDialog.Builder<Builder>(context) {
        private val settingBtn by lazy { findViewById<TextView>(R.id.setting_btn) }
        private val btCancel by lazy { findViewById<TextView>(R.id.cancel_btn) }

        init {
            setContentView(R.layout.dialog_setting_permission_tips)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(settingBtn, btCancel)
        }

        override fun onClick(view: View) {
            super.onClick(view)
            when(view.id){
                R.id.setting_btn -> {
                    // The package: URI built from context.packageName scopes the settings screen
                    // to this app, not to the list of all apps.
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:"+context.packageName)
                    context.startActivity(intent)
                    dismiss()
                }
                R.id.cancel_btn -> {
                    dismiss()
                }
            }
        }
    }
}
