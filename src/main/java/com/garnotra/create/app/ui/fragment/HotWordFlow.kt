/*
 * Builds a cold flow that makes one word-list request for the given tab and emits its response,
 * with responses passing through ResponseDecryptInterceptor.
 */
package com.garnotra.create.app.ui.fragment

import com.garnotra.create.app.Constant
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor
import kotlinx.coroutines.flow.flow

/**
 * Nothing is requested until the flow is collected; each collection repeats the request, and
 * failures reach the collector.
 */
fun hotWordFlow(tab: String) = flow {
    emit(
        RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor()).getWordList(
            Constant.SOFT,
            1,
            5,
            null,
            tab
        )
    )
}
