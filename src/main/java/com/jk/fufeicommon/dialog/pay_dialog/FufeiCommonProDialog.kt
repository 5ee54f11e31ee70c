/*
 * Runs a timed progress dialog that cannot be cancelled. The message and check flag are set first,
 * then show posts a single timeout Runnable on the main looper. dismiss removes that Runnable, so
 * closing by hand prevents a late callback. setTims changes both delays for later show calls.
 */
package com.jk.fufeicommon.dialog.pay_dialog

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.jk.fufeicommon.R

/**
 * The pay progress. In check mode (setMessage(msg, true)) it gives way to the pay-result question
 * after the over time; otherwise it closes itself after the release time.
 */
class FufeiCommonProDialog(private val activity: Activity) : Dialog(activity, R.style.MyDialog) {
    private val message: TextView
    private val handler = Handler(Looper.getMainLooper())
    private var isCheck = false
    private var overTime = 3000L
    private var releaseTime = 20000L
    private var callBack: ProDialogCallBack? = null
    private val timeout = Runnable {
        // The timeout acts only if the dialog is still showing and the activity is alive. Its own
        // dismiss also clears the pending Runnable, and showResultDialog fires only in check mode.
        if (isShowing && !activity.isFinishing) {
            dismiss()
            if (isCheck) callBack?.showResultDialog()
        }
    }

    init {
        setContentView(R.layout.fufeicommon_dialog_pro)
        message = findViewById(R.id.proMessage)
        setCancelable(false)
    }

    fun setMessage(text: String) = setMessage(text, false)

    fun setMessage(text: String, isCheck: Boolean) {
        message.text = text
        this.isCheck = isCheck
    }

    fun setTims(overTime: Long, releaseTime: Long) {
        this.overTime = overTime
        this.releaseTime = releaseTime
    }

    fun setCallBack(callBack: ProDialogCallBack) {
        this.callBack = callBack
    }

    override fun show() {
        super.show()
        handler.removeCallbacks(timeout)
        // By default check mode waits 3000 ms and other modes 20000 ms. Any earlier post is
        // removed first, so repeated show calls leave a single timer.
        handler.postDelayed(timeout, if (isCheck) overTime else releaseTime)
    }

    override fun dismiss() {
        handler.removeCallbacks(timeout)
        super.dismiss()
    }

    interface ProDialogCallBack {
        fun showResultDialog()
    }
}
