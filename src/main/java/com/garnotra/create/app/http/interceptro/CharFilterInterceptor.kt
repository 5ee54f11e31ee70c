/*
 * Rewrites successful response bodies as text. The whole body is buffered and decoded in its
 * declared charset, or UTF-8 if none is given. A leading "data:" prefix is stripped, the text is
 * logged, and it is put back as a new body with the same content type. Failed responses, missing
 * bodies and empty text pass through unchanged.
 */
package com.garnotra.create.app.http.interceptro

import android.util.Log

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * @des 字符过滤拦截器
 */
class CharFilterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            val body = response.body
            if (body != null) {
                val source = body.source()
                // Pulls the entire body into the source's buffer; reading a clone of that buffer
                // leaves the original source unconsumed.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                var charset = Charset.forName("UTF-8")
                val contentType = body.contentType()
                if (contentType != null) {
                    charset = contentType.charset(charset)
                }
                var responseData = buffer.clone().readString(charset!!)
                if (responseData.isNotEmpty()) {
                    // Drops the first five characters when the body starts with "data:".
                    // For "data: {..}" this leaves
                    // "{..}" after the trim.
                    if(responseData.startsWith("data:")){
                        responseData = responseData.substring(5)
                        responseData = responseData.trim()
                    }
                    Log.e("responseData", "$responseData")
                    // The text is encoded with the content type's charset, or UTF-8 when the
                    // content type gives none.
                    val respBody = ResponseBody.create(contentType, responseData)
                    response = response.newBuilder().body(respBody).build()
                }
            } else {
                Log.e("intercept", "响应体为空")
            }
        }
        return response
    }
}
