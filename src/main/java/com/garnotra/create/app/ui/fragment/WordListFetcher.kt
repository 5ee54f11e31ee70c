/*
 * Requests the document list for one tab as a cold flow that emits a single response.
 */
package com.garnotra.create.app.ui.fragment

import com.garnotra.create.app.Constant
import com.garnotra.create.app.bean.WordListBean
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.bean.BaseBean
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WordListFetcher(private val tab: String) {
    fun fetch(): Flow<BaseBean<WordListBean>> = flow {
        // The client is built inside the flow block, so each collection creates a new one with a
        // new ResponseDecryptInterceptor.
        val api = RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor())
        emit(api.getWordList(Constant.SOFT, 1, 3, tab, null))
    }
}
