/*
 * Fills the shared two-button dialog with fixed bind-phone texts. setCallback maps the second
 * button to bindphone, and the first button does nothing beyond the close every button performs.
 */
package com.jk.fufeicommon.dialog

import android.app.Activity

/** Asks a paying user to bind a phone number. */
class FufeiCommonBindPhoneDialog(activity: Activity) : FufeiCommonTsDialog(activity) {
    init {
        setTitle("绑定手机号")
        setMessage("根据监管要求，请绑定手机号，享更多便利服务。")
        setBtn1Text("暂不绑定")
        setBtn2Text("立即绑定")
    }

    fun setCallback(callBack: CallBack) = apply {
        setCallBack(object : TsDialogCallBack {
            override fun btn1() {}
            override fun btn2() = callBack.bindphone()
        })
    }

    interface CallBack {
        fun bindphone()
    }
}
