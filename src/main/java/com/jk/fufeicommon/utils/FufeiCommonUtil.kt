/*
 * Gathers app-wide helpers for the paid-feature module: start-up setup, a periodic login-check
 * job, update checks, readers for application meta-data from the manifest, and small formatting
 * helpers. Each meta-data reader looks up the package's own ApplicationInfo with GET_META_DATA and
 * falls back to a fixed default when the key is absent or the lookup throws. startCheckLoginWork
 * replaces any job tagged fufeicommonCheckLogin with one that first runs after 30 minutes, then
 * every 30 minutes, with no constraints. Update URLs join APIDOMAIN, a fixed path and the result
 * of getSoftName, which is empty when SOFT is missing. The object keeps no mutable state of its
 * own.
 */
package com.jk.fufeicommon.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.jk.fufeicommon.R
import com.jk.fufeicommon.update.UpdateMainManager
import com.jk.fufeicommon.update.UpdateManager
import com.jk.fufeicommon.work.FufeiCommonCheckLoginWork
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * app初始化
 * */
object FufeiCommonUtil {
    /**
     * 接口域名（系统属性 fufei.api.url 可改指向）
     * */
    @JvmField
    val APIDOMAIN: String = System.getProperty("fufei.api.url", "https://fufei.example/")

    /**
     * 初始化
     * */
    @JvmStatic
    fun init(context: Application, isDebug: Boolean) {
        // Log mode is set first, then the VIP flag is reset to false on each call, so any VIP
        // state has to be set again after init.
        FufeiCommonLogUtil.init(isDebug)
        FufeiCommonDataUtil.setIsVip(context, false)
    }

    /**
     * 开启心跳，监控是否掉登录
     * */
    @JvmStatic
    fun startCheckLoginWork(context: Context) {
        //取消已有任务，否则会重复执行
        WorkManager.getInstance(context).cancelAllWorkByTag("fufeicommonCheckLogin")
        //创建新任务 ,30分钟执行一次
        val request = PeriodicWorkRequest.Builder(FufeiCommonCheckLoginWork::class.java, 30, TimeUnit.MINUTES)
            .setInitialDelay(30, TimeUnit.MINUTES)
            .setConstraints(Constraints.NONE)
            .addTag("fufeicommonCheckLogin")
            .build()
        //执行任务
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * 检查更新
     * */
    @JvmStatic
    fun checkUpdate(context: Activity) {
        // The one-argument form calls UpdateManager.check() and sets no download path, while the
        // two-argument form below chooses between two update managers.
        UpdateManager.init().setContext(context)
            .setUpdateUrl(APIDOMAIN + "api/soft/apk-update-v2?soft=" + getSoftName(context))
            .check()
    }

    /**
     * 检查更新
     * */
    fun checkUpdate(context: Activity, isShowProgressDialog:Boolean) {
        // True selects UpdateManager and false selects UpdateMainManager. Both get the same URL
        // and a download folder named apkUpdate under the app's external files directory.
        if (isShowProgressDialog) {
            // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
            // throws, so this call needs mounted external storage.
            UpdateManager.init().setContext(context)
                .setUpdateUrl(APIDOMAIN + "api/soft/apk-update-v2?soft=" + getSoftName(context))
                .setUpdateFilePath(context.getExternalFilesDir("apkUpdate")!!.absolutePath)
                .getVersion()
        } else {
            UpdateMainManager.init().setContext(context)
                .setUpdateUrl(APIDOMAIN + "api/soft/apk-update-v2?soft=" + getSoftName(context))
                .setUpdateFilePath(context.getExternalFilesDir("apkUpdate")!!.absolutePath)
                .getVersion()
        }
    }

    /**
     * 获取软件名
     * */
    @JvmStatic
    fun getSoftName(context: Context): String {
        // Returns the SOFT meta-data string, or empty in three cases: the key is missing, the app
        // has no meta-data bundle (the null metaData throws and is caught), or the package lookup
        // fails.
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (info.metaData.getString("SOFT") != null) {
                return info.metaData.getString("SOFT")!!
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /**
     * 获取cps渠道
     * */
    @JvmStatic
    fun getCompanyChannel(context: Context): String {
        // Unlike the other string readers, this one falls back to "page". A missing key, an empty
        // value or a failed lookup all give it, so COMPANY_CHANNEL="" returns "page" while "abc"
        // returns "abc".
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (info.metaData.getString("COMPANY_CHANNEL") != null) {
                return info.metaData.getString("COMPANY_CHANNEL") ?.let { if (it.isEmpty()) null else it }
                    ?: "page"
            }
        } catch (e: Exception) {
            return "page"
        }
        return "page"
    }

    /**
     * 获取渠道名
     * */
    @JvmStatic
    fun getChannelName(context: Context): String? {
        // The return type is nullable, but each path shown gives a non-null string: the
        // UMENG_CHANNEL value after its null check, or empty on a missing key or failure.
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL")
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /**
     * 获取微信appId
     * */
    @JvmStatic
    fun getWxAppId(context: Context): String? {
        // Same pattern for WX_APPID: its value when present, otherwise empty, including when the
        // lookup or the meta-data bundle fails.
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (info.metaData.getString("WX_APPID") != null) {
                return info.metaData.getString("WX_APPID")
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /**
     * 是否手机号登录
     * */
    @JvmStatic
    fun getIsPhoneLogin(context: Context): Boolean {
        // Bundle.getBoolean gives false for a missing or non-boolean key, so a missing
        // IS_PHONE_LOGIN and a failed lookup both mean false.
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            return info.metaData.getBoolean("IS_PHONE_LOGIN")
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 是否微信登录
     * */
    @JvmStatic
    fun isWxLogin(context: Context): Boolean {
        // A missing IS_WX_LOGIN reads as false through getBoolean. An exception, such as a missing
        // meta-data bundle, returns true instead, so the two absent cases give opposite answers.
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            return info.metaData.getBoolean("IS_WX_LOGIN")
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * 手机号登录key
     * */
    fun getPhoneLoginKey(context: Context): String? {
        // Reads PHONE_LOGIN_KEY from meta-data, returning empty when it is absent or the lookup
        // fails.
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (info.metaData.getString("PHONE_LOGIN_KEY") != null) {
                return info.metaData.getString("PHONE_LOGIN_KEY")
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /**
     * 手机号登录token
     * */
    fun getPhoneLoginToken(context: Context): String? {
        // Reads PHONE_LOGIN_TOKEN from meta-data, returning empty when it is absent or the lookup
        // fails.
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (info.metaData.getString("PHONE_LOGIN_TOKEN") != null) {
                return info.metaData.getString("PHONE_LOGIN_TOKEN")
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /**
     * 获取应用名
     * */
    @JvmStatic
    fun getAppName(context: Context): String? {
        // Takes the name from the APP_NAME meta-data entry, not from the application label, and
        // returns empty when it is absent.
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (info.metaData.getString("APP_NAME") != null) {
                return info.metaData.getString("APP_NAME")
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /**
     * 获取版本名
     * */
    fun getVersion(context: Context): String? {
        // versionName can be null when the manifest sets none. A lookup failure is printed and
        // turned into an empty string.
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            return pi.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 隐私政策和用户协议可点击
     * */
    fun getXySB(mContext: Context, contentText: String): SpannableStringBuilder {
        // Only the first occurrence of each marker is styled, and both searches run on the
        // original text. For "请阅读《隐私政策》和《用户协议》" the privacy span covers 3 to 9 and the
        // user-agreement span covers 10 to 16.
        val builder = SpannableStringBuilder(contentText)
        var end = contentText.indexOf("《隐私政策》", 0, false)
        if (end != -1) {
            val clickSpan = MyClickSpan(mContext, 1)//第一个链接类型为隐私
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right before or after the marker
            // outside the span. The accent-colour span below uses the same range.
            builder.setSpan(clickSpan, end, end + "《隐私政策》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent))
            builder.setSpan(
                foregroundColorSpan,
                end,
                end + "《隐私政策》".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // end is reused and the second search starts again from index 0, so the order of the two
        // markers in the text does not matter.
        end = contentText.indexOf("《用户协议》", 0, false)
        if (end != -1) {
            val clickSpan = MyClickSpan(mContext, 2)//第二个链接类型为用户协议
            builder.setSpan(clickSpan, end, end + "《用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAccent))
            builder.setSpan(
                foregroundColorSpan,
                end,
                end + "《用户协议》".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * 获取小数类型
     * */
    @JvmStatic
    fun getFloat(distanceValue: Int): String {
        // Treats the input as hundredths and drops trailing zero decimals: 300 gives "3", 250
        // gives "2.5", 255 gives "2.55" and -250 gives "-2.5". The DecimalFormat branches use the
        // default locale, so the separator may be a comma.
        return if (distanceValue % 100 == 0) {
            "" + (distanceValue / 100)
        } else {
            if (distanceValue % 10 == 0) {
                val decimalFormat = DecimalFormat("0.0")
                decimalFormat.format(distanceValue.toFloat() / 100.toFloat())
            } else {
                val decimalFormat = DecimalFormat("0.00")
                decimalFormat.format(distanceValue.toFloat() / 100.toFloat())
            }
        }
    }

    /**
     * 色值转十六进制  比如  #FFFFFF
     * */
    @JvmStatic
    fun toHexEncoding(color: Int): String {
        // Alpha is dropped, and each channel is padded to two lowercase hex digits because
        // Integer.toHexString emits lowercase without leading zeros. For example, 0xFF0A80FF gives
        // "#0a80ff".
        val buffer = StringBuffer()
        buffer.append("#")
        var red = Integer.toHexString(Color.red(color))
        var green = Integer.toHexString(Color.green(color))
        var blue = Integer.toHexString(Color.blue(color))
        if (red.length == 1) {
            red = "0$red"
        }
        if (green.length == 1) {
            green = "0$green"
        }
        if (blue.length == 1) {
            blue = "0$blue"
        }
        buffer.append(red)
        buffer.append(green)
        buffer.append(blue)
        return buffer.toString()
    }
}
