package com.garnotra.create.app.repository

import com.garnotra.create.app.bean.FaceVideoJobModel
import com.garnotra.create.app.http.OkHttpApi
import com.garnotra.create.app.http.bean.BaseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

class FaceFusionCheckRepository(
    private val apiService: OkHttpApi
) {

    private val dispatcher = Dispatchers.IO

    /**
     * Set by close() to end the running poll; the next pollProgress() clears it.
     */
    private var isMakeFinish = false//制作完成

    /**
     * 结束任务查询
     */
    fun close(){
        isMakeFinish = true
        // Cancelling the shared IO dispatcher's context only cancels work tied to that
        // dispatcher's job, if any. The isMakeFinish flag is what actually ends the loop.
        dispatcher.cancel()
    }

    /**
     * 轮询查询任务
     */
    suspend fun pollProgress(taskID:String):Flow<BaseBean<FaceVideoJobModel>> = channelFlow {
        // Each poll starts open, also after close() ended an earlier one.
        isMakeFinish = false
        // The flag is checked only between queries. After close(), one more query and send can
        // still happen, and so can up to 5 s of delay.
        while (true) {
            if (isMakeFinish)
                break

            //查询
            val progressResult = apiService.queryVideoFaceFusionJob(taskID)
            send(progressResult)
            //延迟5秒
            delay(5000)
        }
    }.flowOn(dispatcher)

}
