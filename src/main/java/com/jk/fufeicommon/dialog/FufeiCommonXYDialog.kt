/*
 * Builds a consent dialog that cannot be dismissed and shows the app name with agreement links.
 * setCallBack maps the first button to exit and the second to yes.
 */
package com.jk.fufeicommon.dialog

import android.app.Activity
import com.jk.fufeicommon.utils.FufeiCommonUtil

/** The privacy consent asked on first start: agree to go on, or leave. */
class FufeiCommonXYDialog(activity: Activity) : FufeiCommonTsDialog(activity) {
    init {
        // Neither back nor a tap outside closes it, so the user has to pick one of the two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setTitle("用户协议与隐私政策")
        // An empty name from getAppName falls back to the label in the manifest.
        val appName = FufeiCommonUtil.getAppName(activity)?.ifEmpty { null } ?: activity.applicationInfo.loadLabel(activity.packageManager)
        setMessage(FufeiCommonUtil.getXySB(activity, "欢迎使用$appName！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读《用户协议》和《隐私政策》，同意后即可开始使用我们的服务。"))
        setBtn1Text("不同意并退出")
        setBtn2Text("同意")
    }

    fun setCallBack(callBack: XYDialogCallback) = apply {
        setCallBack(object : TsDialogCallBack {
            override fun btn1() = callBack.exit()
            override fun btn2() = callBack.yes()
        })
    }

    interface XYDialogCallback {
        fun exit()
        fun yes()
    }
}
