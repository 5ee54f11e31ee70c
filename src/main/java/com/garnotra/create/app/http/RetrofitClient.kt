/*
 * Builds the Retrofit instances that turn OkHttpApi into callable services. All of them use the
 * same base URL, Gson for bodies, and an OkHttp client with 30-second connect, read and write
 * timeouts plus basic logging. A default instance is built lazily once. Instances that carry an
 * extra interceptor are built on first request and then cached.
 */
package com.garnotra.create.app.http

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @des Retrofit客户端
 */
object RetrofitClient {
    private const val TAG = "RetrofitClient"
    //Retrofit客户端Map集合
    private val retrofitMap: MutableMap<String, Retrofit> = mutableMapOf()

    private fun createRetrofitWithInterceptor(interceptor: Interceptor?): Retrofit {
        return Retrofit.Builder().baseUrl(OkHttpConfig.HTTP_RESEASE_HOSTURL)
            .client(createOkHttpClientWithInterceptor(interceptor))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun createOkHttpClientWithInterceptor(interceptor: Interceptor?): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).apply {
                // The extra interceptor is added before the logging one, so it wraps it: logging
                // sees the response before this interceptor rewrites it.
                interceptor?.let { addInterceptor(it) }
                addInterceptor(loggingInterceptor)
            }.build()
    }

    /**
     * 懒加载，第一次调用时才实例化
     */
    private val defaultRetrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRetrofitWithInterceptor(null)
    }

    /**
     * Each read creates a new service proxy from the one shared default Retrofit.
     */
    val api: OkHttpApi
        get() = defaultRetrofit.create(OkHttpApi::class.java)
    fun getApiWithInterceptor(interceptor: Interceptor): OkHttpApi {
        val clazz = interceptor::class.java
        val className = clazz.name
        var retrofit = retrofitMap[className]
        if (retrofit == null) {
            retrofit = createRetrofitWithInterceptor(interceptor)
            retrofitMap[className] = retrofit
        }
        return retrofit!!.create(OkHttpApi::class.java)
    }
}
