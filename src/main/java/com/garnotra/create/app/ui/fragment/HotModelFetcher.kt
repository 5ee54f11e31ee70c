/*
 * Wraps one call to the hot-model endpoint, passing Constant.SOFT, in a cold flow that emits the
 * single response each time it is collected.
 */
package com.garnotra.create.app.ui.fragment

import com.garnotra.create.app.Constant
import com.garnotra.create.app.bean.HotModelBean
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.bean.BaseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HotModelFetcher {
    fun fetch(): Flow<BaseBean<List<HotModelBean>>> = flow {
        emit(RetrofitClient.api.getHotModelList(Constant.SOFT))
    }
}
