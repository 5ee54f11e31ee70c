/*
 * Runs the update check asynchronously. setContext and setUpdateUrl have to be called before
 * check, because activity is lateinit and the URL starts empty. OkHttp fetches and parses on its
 * own thread, and offer runs on the main thread to compare version codes and show the dialog. init
 * gives the variant that reports every outcome; UpdateMainManager.init gives the quiet one.
 */
package com.jk.fufeicommon.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.pm.PackageInfoCompat
import com.jk.fufeicommon.dialog.FufeiCommonTsDialog
import com.jk.fufeicommon.utils.FufeiCommonToastUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Checks {code, data:{version_code, version_name, url, content}} at the update URL and offers a
 * newer version, whose APK the browser then downloads. [showProgress] also reports "up to date".
 */
class UpdateManager(private val showProgress: Boolean) {
    private lateinit var activity: Activity
    private var updateUrl = ""

    fun setContext(activity: Activity) = apply { this.activity = activity }
    fun setUpdateUrl(url: String) = apply { updateUrl = url }
    /** The browser saves the APK in its own download folder. */
    fun setUpdateFilePath(@Suppress("UNUSED_PARAMETER") path: String) = this
    fun check() = getVersion()

    fun getVersion() {
        val main = Handler(Looper.getMainLooper())
        // Each check uses a new client. A failure shows a toast only when showProgress is on.
        OkHttpClient().newCall(Request.Builder().url(updateUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (showProgress) main.post { FufeiCommonToastUtil.toast(activity, "检查更新失败") }
            }

            override fun onResponse(call: Call, response: Response) {
                // A read error, a body that is not JSON, or a missing data object all produce
                // null, which offer treats as no newer version.
                val data = try {
                    JSONObject(response.use { it.body?.string() ?: "" }).optJSONObject("data")
                } catch (e: Exception) {
                    null
                }
                main.post { offer(data) }
            }
        })
    }

    private fun offer(data: JSONObject?) {
        // The answer may arrive after the activity has started finishing; in that case no toast or
        // dialog is shown.
        if (activity.isFinishing) return
        val current = PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0))
        val url = data?.optString("url") ?: ""
        // An update is offered only when version_code is strictly greater than the installed code
        // and url is non-empty. With 12 installed, a server value of 12 counts as current and 13
        // offers the update.
        if (data == null || data.optLong("version_code") <= current || url.isEmpty()) {
            if (showProgress) FufeiCommonToastUtil.toast(activity, "已是最新版本")
            return
        }
        FufeiCommonTsDialog(activity).setMessage("发现新版本 ${data.optString("version_name")}\n${data.optString("content")}")
            .setBtn1Text("以后再说").setBtn2Text("立即更新")
            .setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack {
                override fun btn1() {}
                override fun btn2() {
                    try {
                        // The URL goes to whichever app handles ACTION_VIEW. If there is none,
                        // startActivity throws and the toast explains it.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        FufeiCommonToastUtil.toast(activity, "未找到可下载更新的浏览器")
                    }
                }
            }).show()
    }

    companion object {
        @JvmStatic
        fun init() = UpdateManager(true)
    }
}
