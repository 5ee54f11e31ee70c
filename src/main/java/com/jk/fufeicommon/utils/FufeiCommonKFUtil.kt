/*
 * Opens the stored customer-service URL in a browser, and shows a toast instead when no URL is
 * stored or no app can open it.
 */
package com.jk.fufeicommon.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Customer service: the config's qidian_url, opened in the browser. */
object FufeiCommonKFUtil {
    @JvmStatic
    fun openCustom(activity: Activity) {
        val url = FufeiCommonDataUtil.getQidian(activity)
        // An unsaved value reads as empty, so this toast shows until a URL has been stored.
        if (url.isEmpty()) {
            FufeiCommonToastUtil.toast(activity, "暂未开通在线客服")
            return
        }
        // startActivity throws when no activity resolves the intent; the catch turns that into a
        // toast.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            FufeiCommonToastUtil.toast(activity, "未找到可打开客服页面的浏览器")
        }
    }
}
