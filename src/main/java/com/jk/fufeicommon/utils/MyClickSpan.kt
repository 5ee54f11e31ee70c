/*
 * Defines a clickable span that opens an agreement page in a browser. The URL is built from the
 * soft name and the URL-encoded app name, and the link is drawn without an underline.
 */
package com.jk.fufeicommon.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.jk.fufeicommon.R

/** A link to one of the agreements: 1 privacy policy, 2 user/membership agreement, 3 auto-renew agreement. */
class MyClickSpan(private val context: Context, private val type: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        val soft = FufeiCommonUtil.getSoftName(context)
        val appName = Uri.encode(context.getString(R.string.app_name))
        // Any type other than 1 or 3, including 2, opens the agreement page.
        val url = when (type) {
            1 -> "https://docs.example/policy/$soft/page.html?appname=$appName"
            3 -> "https://xieyi.appvendor.example/vipinfo/$soft/autoRenew.html"
            else -> "https://docs.example/agreement/$soft/page.html?appname=$appName"
        }
        try {
            // NEW_TASK lets startActivity work even when context is not an Activity; if no browser
            // is found, the user gets a toast.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            FufeiCommonToastUtil.toast(context, "未找到可打开协议的浏览器")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the text also skips the link color and keeps the TextView's own
        // color.
        ds.isUnderlineText = false
    }
}
