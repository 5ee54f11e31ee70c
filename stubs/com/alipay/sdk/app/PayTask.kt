// Stands in for the Alipay SDK's PayTask (no registry serves it): no payment can be made here, so
// every order comes back as cancelled by the user (resultStatus 6001), never paid.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {
    /**
     * Ignores orderInfo and showLoading.
     */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "result" to "", "memo" to "用户中途取消")
}
