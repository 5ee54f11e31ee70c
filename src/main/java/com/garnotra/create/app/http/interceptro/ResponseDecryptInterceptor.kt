/*
 * Replaces each successful response body with its decrypted, trimmed text, using AESEncrypt with a
 * fixed key. The body is fully buffered and read from a clone of the buffer. If decoding or
 * decryption throws, the exception is logged and the original response is returned with its body
 * still readable.
 */
package com.garnotra.create.app.http.interceptro

import android.util.Log

import com.garnotra.create.app.http.AESEncrypt

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * @des 响应解密拦截器
 */
class ResponseDecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (response.isSuccessful) {
            val body = response.body
            if (body != null) {
                try {
                    val source = body.source()
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer
                    var charset = Charset.forName("UTF-8")
                    val contentType = body.contentType()
                    if (contentType != null) {
                        charset = contentType.charset(charset)
                    }
                    // Decoded with the content type's charset, falling back to UTF-8 when none is
                    // declared.
                    val data =  buffer.clone().readString(charset!!)
                    if(data != null){
                        val decryptData = AESEncrypt.decrypt(data,"YOUR_AES_KEY_16B")
                        // The new body keeps the original content type, so downstream converters
                        // see the same media type.
                        val respBody = ResponseBody.create(contentType, decryptData.trim())
                        response = response.newBuilder().body(respBody).build()
                    }
                }catch (e:Exception){
                    Log.e("intercept", "解密异常====》${e}")
                }
            } else {
                Log.e("intercept", "响应体为空")
            }
        }
        return response
    }
}
