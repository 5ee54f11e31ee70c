/*
 * Runs a login check as a WorkManager worker. With no stored JWT it succeeds at once. Otherwise it
 * calls the check-login API and blocks its background thread on a latch until a callback fires or
 * 30 seconds pass. A successful answer is parsed and handed to checkLoginUtil, and the work
 * succeeds; a failure or a timeout asks WorkManager to retry.
 */
package com.jk.fufeicommon.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jk.fufeicommon.bean.FufeiCommonCheckLoginBean
import com.jk.fufeicommon.interfaces.FufeiCommonHttpCallback
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonApiUtil
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonGsonUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The periodic login check: a rejected JWT logs the user out (LOGIN_OVERDUE). */
class FufeiCommonCheckLoginWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val context = applicationContext
        if (FufeiCommonDataUtil.getJWT(context).isEmpty()) return Result.success()
        val done = CountDownLatch(1)
        var ok = false
        FufeiCommonApiUtil.apiCheckLogin(context, object : FufeiCommonHttpCallback {
            override fun success(json: String) {
                val bean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonCheckLoginBean::class.java)
                FufeiCommonHttpRequest().checkLoginUtil(context, bean, false)
                ok = true
                done.countDown()
            }

            override fun fail(error: String) = done.countDown()
        })
        // doWork runs off the main thread, so blocking here is allowed. If no success has arrived
        // within the wait, ok is still false and the result is retry.
        done.await(30, TimeUnit.SECONDS)
        return if (ok) Result.success() else Result.retry()
    }
}
