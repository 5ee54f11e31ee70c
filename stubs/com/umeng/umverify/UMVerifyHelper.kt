// Stands in for the umeng one-tap sign-in SDK (com.umeng.umverify, no registry serves it). No
// carrier can be reached here, so the environment check and every token request report
// 600025 (environment unavailable) on the main thread and the callers fall back to phone login.
package com.umeng.umverify

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.umeng.umverify.listener.UMAuthUIControlClickListener
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import org.json.JSONObject

class UMVerifyHelper private constructor(private var listener: UMTokenResultListener?) {
    private val main = Handler(Looper.getMainLooper())
    private val unavailable = JSONObject().put("code", "600025").put("msg", "终端环境检查失败").toString()

    /**
     * The key is ignored in this stub, unlike the umeng SDK, which needs it before any check or
     * token request.
     */
    fun setAuthSDKInfo(info: String?) {}

    fun checkEnvAvailable(type: Int) {
        main.post { listener?.onTokenFailed(unavailable) }
    }

    fun accelerateLoginPage(timeout: Int, l: UMPreLoginResultListener) {
        main.post { l.onTokenFailed("", unavailable) }
    }

    fun getLoginToken(context: Context, timeout: Int) {
        main.post { listener?.onTokenFailed(unavailable) }
    }

    fun setAuthListener(l: UMTokenResultListener?) {
        listener = l
    }

    fun closeAuthPageReturnBack(close: Boolean) {}
    fun quitLoginPage() {}
    fun setUIClickListener(l: UMAuthUIControlClickListener?) {}
    fun setAuthUIConfig(config: UMAuthUIConfig?) {}
    fun addAuthRegisterXmlConfig(config: UMAuthRegisterXmlConfig?) {}
    fun removeAuthRegisterXmlConfig() {}

    companion object {
        @JvmStatic
        fun getInstance(context: Context, listener: UMTokenResultListener?) = UMVerifyHelper(listener)
    }
}
