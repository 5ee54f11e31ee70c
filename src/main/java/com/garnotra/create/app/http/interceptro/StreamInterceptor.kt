package com.garnotra.create.app.http.interceptro

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class StreamInterceptor  : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        if (response.isSuccessful) {
            val body = response.body
            if (body != null) {
                val ss = body.byteStream()
                val buffer = ByteArray(1024) // 缓冲区大小
                var bytesRead: Int
                val contentType = body.contentType();

                // Each 1024-byte chunk replaces the response body, so only the last non-empty
                // chunk survives. A multi-byte UTF-8 character split across chunks will decode
                // wrongly.
                while (ss.read(buffer).also { bytesRead = it } != -1) {
                    Log.e("responseData", "读取到多少个字节：$bytesRead")
                    // 将读取到的字节数据转换为字符串
                    val responseData = String(buffer, 0, bytesRead, Charsets.UTF_8)
                    if (responseData.isNotEmpty()) {
                        Log.e("responseData", "${responseData}")
                        val respBody = ResponseBody.create(contentType, responseData)
                        response = response.newBuilder().body(respBody).build()
                    }
                }
                // The original stream is closed after reading; the response returned carries an
                // in-memory body instead.
                ss.close()
            } else {
                Log.e("intercept", "响应体为空")
            }
        }
        return response
    }
}
