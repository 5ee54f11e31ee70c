/*
 * Builds a confirm dialog that back cannot close. setPayListener runs the listener only for the
 * paid button; the other button just closes the dialog.
 */
package com.jk.fufeicommon.dialog.pay_dialog

import android.app.Activity
import com.jk.fufeicommon.dialog.FufeiCommonTsDialog

/** Asks whether the payment went through; "paid" checks the order again. */
class FufeiCommonPayResultDialog(activity: Activity) : FufeiCommonTsDialog(activity) {
    init {
        setCancelable(false)
        setTitle("支付确认")
        setMessage("请确认支付是否已完成")
        setBtn1Text("未完成支付")
        setBtn2Text("已完成支付")
    }

    fun setPayListener(listener: () -> Unit) {
        setCallBack(object : TsDialogCallBack {
            override fun btn1() {}
            // This listener is the only way the paid answer reaches the caller.
            override fun btn2() = listener()
        })
    }
}
