/*
 * Provides helpers for trimming price strings, detecting the Alipay app, reading manifest
 * meta-data, and gating actions behind login and VIP status. The gating methods read the stored
 * JWT and VIP flag through FufeiCommonDataUtil and the "isShowVip" switch from Storage. When a
 * check fails, they log an AppStatistics event under fatherNode and open the login dialog activity
 * or VipPaymentActivity instead of running job. Otherwise job runs at once on the caller's thread.
 */
package com.garnotra.create.app.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

import com.app.statistics.AppStatistics
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.ui.activity.VipPaymentActivity

object Utils {
    /**
     * 去掉字符串末尾多余的一个 0，若随后末尾为小数点则一并去掉
     */
    fun deleteRMBZero(number: String): String {
        // Only one zero is trimmed: "12.50" becomes "12.5", "3.0" becomes "3", "12.00" becomes
        // "12.0", and "100" is unchanged because it has no point; number must be non-empty for
        // these substring calls.
        var result = number
        var last = result.substring(result.length - 1)
        if ("0" == last && result.contains(".")) {
            result = result.substring(0, result.length - 1)
            last = result.substring(result.length - 1)
            if ("." == last) {
                result = result.substring(0, result.length - 1)
            }
        }
        return result
    }

    /**
     * 检查是否安装支付宝
     */
    fun checkAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Returns true when any installed activity resolves the alipays scheme.
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * 获取meta-data配置信息
     */
    fun getManifestPlaceholders(context: Context, key: String): String {
        var value = ""
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Yields "" when the bundle is absent or the key is missing or holds a non-string
            // value; a missing package is only printed and also leaves "".
            value = if (appInfo.metaData == null) {
                ""
            } else {
                appInfo.metaData.getString(key) ?: ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return value
    }

    fun isLogin(mContext: Context): Boolean {
        val jwt: String? = FufeiCommonDataUtil.getJWT(mContext)
        // Login state rests only on a stored JWT being non-null and non-empty.
        return !jwt.isNullOrEmpty()
    }

    fun isVip(mContext: Context): Boolean {
        return FufeiCommonDataUtil.isVip(mContext)
    }

    fun getJWT(mContext: Context): String {
        return FufeiCommonDataUtil.getJWT(mContext)
    }

    fun loginAndVipJudgement(mContext: Context, fatherNode: String = "", job: () -> Unit) {
        // Login is checked before VIP, so a logged-out user only sees login; on either redirect
        // job does not run and is not retried here.
        if (isLogin(mContext)) {
            // Non-VIP users still reach job while the isShowVip switch is off.
            if (!isVip(mContext) && Storage.getBoolean(mContext, "isShowVip")) {
                AppStatistics.statistics(mContext, fatherNode, "main_pay")
                mContext.startActivity(Intent(mContext, VipPaymentActivity::class.java))
            } else {
                job()
            }
        } else {
            AppStatistics.statistics(mContext, fatherNode, "function_pay_login")
            FufeiCommonLoginDialog.launchActivity(mContext, fatherNode)
        }
    }

    fun gotoVipPage(mContext: Context, fatherNode: String) {
        // The event is skipped for a null or empty fatherNode, but the VIP page always opens.
        if (!TextUtils.isEmpty(fatherNode)) {
            AppStatistics.statistics(mContext, fatherNode, "main_pay")
        }
        mContext.startActivity(Intent(mContext, VipPaymentActivity::class.java))
    }

    fun vipJudgement(mContext: Context, fatherNode: String, job: () -> Unit) {
        // Applies the same VIP gate as loginAndVipJudgement without checking login first.
        if (!isVip(mContext) && Storage.getBoolean(mContext, "isShowVip")) {

            AppStatistics.statistics(mContext, fatherNode, "main_pay")
            mContext.startActivity(Intent(mContext, VipPaymentActivity::class.java))
        } else {
            job()
        }
    }

    fun loginJudgement(mContext: Context, fatherNode: String, job: () -> Unit) {
        if (!isLogin(mContext) ) {
            AppStatistics.statistics(mContext, fatherNode, "function_pay_login")
            FufeiCommonLoginDialog.launchActivity(mContext, fatherNode)
        } else {
            job()
        }
    }
}
