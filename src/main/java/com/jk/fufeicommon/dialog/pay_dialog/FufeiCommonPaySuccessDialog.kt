/*
 * Configures a non-cancelable success dialog with one button. show(type) chooses the message and
 * shows the dialog, and the button calls close.
 */
package com.jk.fufeicommon.dialog.pay_dialog

import android.app.Activity
import android.view.View
import com.jk.fufeicommon.dialog.FufeiCommonTsDialog

/** Shown once the server confirms the order; type 1 a purchase, otherwise a membership. */
class FufeiCommonPaySuccessDialog(activity: Activity) : FufeiCommonTsDialog(activity) {
    init {
        setCancelable(false)
        setTitle("支付成功")
        setBtn1Visibility(View.GONE)
        setBtn2Text("好的")
    }

    fun setFufeiCommonPaySuccessDialogCallBack(callBack: FufeiCommonPaySuccessDialogCallBack) {
        setCallBack(object : TsDialogCallBack {
            override fun btn1() {}
            override fun btn2() = callBack.close()
        })
    }

    /**
     * Type 1 selects the purchase text; any other value, such as 0 or 2, selects the membership
     * text. Plain show() leaves the message empty.
     */
    fun show(type: Int) {
        setMessage(if (type == 1) "购买成功，感谢您的支持！" else "会员已开通，尽情享用全部功能吧！")
        show()
    }

    interface FufeiCommonPaySuccessDialogCallBack {
        fun close()
    }
}
