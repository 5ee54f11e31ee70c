/*
 * Requests one material list, using a value from getRandom(250, 258) as an argument, and shows it
 * in the Excel RecyclerView.
 */
package com.garnotra.create.app.ui.fragment

import com.drake.brv.utils.setModels
import com.garnotra.create.app.Constant
import com.garnotra.create.app.http.RetrofitClient
import com.rallalio.baselib.extend.getRandom
import com.qxq.utils.QxqLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HomeFragment.loadRvExcel() {
    // flowOn moves only this upstream request to IO; collect stays in the caller's context, where
    // setModels updates the view.
    flow {
        // 生成指定范围内的一个随机数
        val categories = RetrofitClient.api.getMaterialList(
            Constant.SOFT,
            3,
            getRandom(250, 258),
            null,
            10
        )
        emit(categories)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            QxqLogUtil.e(TAG, e.toString())
        }.collect {
            // If data is null, or catch logged an error, rvExcel keeps its current items.
            it.data?.let { photoDetails ->
                binding.rvExcel.setModels(photoDetails.list)
            }
        }
}
