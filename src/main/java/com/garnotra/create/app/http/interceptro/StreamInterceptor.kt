/*
 * Reads each successful response body to the end through its byte stream, logging the size of
 * every chunk and then the whole body as text. It then replaces the body with one built from the
 * same bytes and content type, so later readers get a fresh, fully loaded body. Failed responses
 * and missing bodies pass through unchanged.
 */
package com.garnotra.create.app.http.interceptro

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.ByteArrayOutputStream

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
                val allBytes = ByteArrayOutputStream()

                // Each 1024-byte chunk is collected, and the whole body is rebuilt once after
                // reading, so multi-byte UTF-8 characters are kept intact.
                while (ss.read(buffer).also { bytesRead = it } != -1) {
                    Log.e("responseData", "读取到多少个字节：$bytesRead")
                    allBytes.write(buffer, 0, bytesRead)
                }
                // 将读取到的字节数据转换为字符串
                val responseBytes = allBytes.toByteArray()
                // Decoded as UTF-8 only for the log line; the rebuilt body keeps the raw bytes, so
                // its own charset still applies.
                val responseData = String(responseBytes, Charsets.UTF_8)
                Log.e("responseData", "${responseData}")
                val respBody = ResponseBody.create(contentType, responseBytes)
                response = response.newBuilder().body(respBody).build()
                // Closes the original stream, which the loop has already read to the end.
                ss.close()
            } else {
                Log.e("intercept", "响应体为空")
            }
        }
        return response
    }
}
