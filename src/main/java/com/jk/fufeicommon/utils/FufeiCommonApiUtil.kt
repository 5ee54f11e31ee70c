/*
 * Routes every request through one client with 15 second connect and read timeouts. post builds
 * the form, enqueues the call and hands the result back on the main thread. The public methods
 * only name a path and its fields, and the answer is passed on as raw text, so callers parse the
 * JSON themselves. The JWT is read on every call, so a login or logout applies from the next
 * request.
 */
package com.jk.fufeicommon.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jk.fufeicommon.interfaces.FufeiCommonHttpCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The account/billing server calls: form POSTs to [FufeiCommonUtil.APIDOMAIN] carrying `soft` and,
 * when logged in, `jwt`. A JSON object body goes to success (whatever the HTTP status, so a 403
 * answer reaches the caller), anything else to fail; callbacks run on the main thread.
 */
object FufeiCommonApiUtil {
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
    /**
     * OkHttp calls back on its worker threads, so every callback is posted through this
     * main-looper Handler.
     */
    private val main = Handler(Looper.getMainLooper())

    private fun post(c: Context, path: String, fields: Map<String, String?>, cb: FufeiCommonHttpCallback) {
        // soft always comes first, then jwt when present, then the caller's fields in map order.
        val form = FormBody.Builder().add("soft", FufeiCommonUtil.getSoftName(c))
        val jwt = FufeiCommonDataUtil.getJWT(c)
        // An empty JWT means logged out, and then the field is left out entirely.
        if (jwt.isNotEmpty()) form.add("jwt", jwt)
        // A null field value is sent as an empty string.
        fields.forEach { (k, v) -> form.add(k, v ?: "") }
        val request = Request.Builder().url(FufeiCommonUtil.APIDOMAIN + path).post(form.build()).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // e.message can be null, so a fixed network-error text takes its place.
                main.post { cb.fail(e.message ?: "网络异常") }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once it has been read. A missing body becomes an empty
                // string, which fails the JSON test.
                val body = response.use { it.body?.string() ?: "" }
                // The parse only decides the route. A 403 whose body is a JSON object still
                // reaches success, while an HTML page or a top-level array goes to fail as "HTTP
                // 403".
                val isJson = try { JSONObject(body); true } catch (e: Exception) { false }
                // The path, status and full body are logged on the OkHttp thread before the switch
                // to the main thread.
                FufeiCommonLogUtil.e("$path -> ${response.code} $body")
                main.post { if (isJson) cb.success(body) else cb.fail("HTTP ${response.code}") }
            }
        })
    }

    fun apiGetConfig(c: Context, cb: FufeiCommonHttpCallback) =
        post(c, "api/soft/config", mapOf("version" to FufeiCommonUtil.getVersion(c)), cb)

    fun apiCheckLogin(c: Context, cb: FufeiCommonHttpCallback) = post(c, "api/user/check-login", emptyMap(), cb)

    fun apiGetPayH5(c: Context, planId: String, agency: String, map: HashMap<String, String>?, cb: FufeiCommonHttpCallback) =
        post(c, "api/pay/h5", mapOf("plan_id" to planId, "agency" to agency) + (map ?: emptyMap()), cb)

    fun apiGetAlipaySign(c: Context, planId: String, isTrial: String, additionPlanIds: String, cb: FufeiCommonHttpCallback) =
        post(c, "api/pay/alipay-sign", mapOf("plan_id" to planId, "is_trial" to isTrial, "addition_plan_ids" to additionPlanIds), cb)

    fun apiGetSdkPay(c: Context, planId: String, type: Int, additionPlanIds: String, cb: FufeiCommonHttpCallback) =
        post(c, "api/pay/sdk", mapOf("plan_id" to planId, "type" to type.toString(), "addition_plan_ids" to additionPlanIds), cb)

    fun paySuccess(c: Context, orderId: String, type: Int, cb: FufeiCommonHttpCallback) =
        post(c, "api/pay/success", mapOf("order_id" to orderId, "type" to type.toString()), cb)

    fun apiCheckOrder(c: Context, orderId: String, cb: FufeiCommonHttpCallback) =
        post(c, "api/pay/check-order", mapOf("order_id" to orderId), cb)

    fun apiLoginWeixin(c: Context, code: String, cb: FufeiCommonHttpCallback) =
        post(c, "api/user/login-weixin", mapOf("code" to code), cb)

    fun apiUverifyLogin(c: Context, token: String, cb: FufeiCommonHttpCallback) =
        post(c, "api/user/login-uverify", mapOf("token" to token), cb)

    fun apiUverifyBindPhone(c: Context, token: String, cb: FufeiCommonHttpCallback) =
        post(c, "api/user/bind-phone-uverify", mapOf("token" to token), cb)

    fun apiSendcaptcha(c: Context, phone: String, cb: FufeiCommonHttpCallback) =
        post(c, "api/user/send-captcha", mapOf("phone" to phone), cb)

    fun apiLoginPhone(c: Context, phone: String, captcha: String, cb: FufeiCommonHttpCallback) =
        post(c, "api/user/login-phone", mapOf("phone" to phone, "captcha" to captcha), cb)

    fun apiUserLogin(c: Context, username: String, password: String, cb: FufeiCommonHttpCallback) =
        post(c, "api/user/login-password", mapOf("username" to username, "password" to password), cb)

    fun apiAgreementMessages(c: Context, cb: FufeiCommonHttpCallback) = post(c, "api/soft/agreement-messages", emptyMap(), cb)

    fun apiDingyueList(c: Context, cb: FufeiCommonHttpCallback) = post(c, "api/pay/agreements", emptyMap(), cb)

    fun apiCancelDingyue(c: Context, cb: FufeiCommonHttpCallback) = post(c, "api/pay/agreement-cancel", emptyMap(), cb)
}
