/*
 * Polls the server for the state of an image-to-video task and emits each response every five
 * seconds until close() is called.
 */
package com.garnotra.create.app.repository

import com.garnotra.create.app.Constant
import com.garnotra.create.app.bean.Pic2VideoTaskModel
import com.garnotra.create.app.http.OkHttpApi
import com.garnotra.create.app.http.bean.BaseBean
import com.garnotra.create.app.util.MD5Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

class VideoCheckRepository(
    private val apiService: OkHttpApi
) {

    private val dispatcher = Dispatchers.IO

    /**
     * Set by close() to stop the loop, and reset at the start of each poll.
     */
    private var isMakeFinish = false//制作完成

    /**
     * 结束任务查询
     */
    fun close(){
        isMakeFinish = true
        dispatcher.cancel()
    }

    /**
     * 轮询查询任务
     */
    suspend fun pollProgress(taskID:String,jwt:String):Flow<BaseBean<Pic2VideoTaskModel>> {
        // The map is built once per call, so every request in the loop sends the same time and
        // sign.
        val map = LinkedHashMap<String,String>()
        val currentTimeMillis = System.currentTimeMillis()
        // Converts milliseconds to whole seconds, so 1700000000123 becomes 1700000000.
        val time = currentTimeMillis/1000
        // The sign is the MD5 of Constant.SOFT, the seconds value and a fixed suffix, joined as
        // one string.
        map["sign"] = MD5Util.md5(Constant.SOFT+time+"YOUR_SIGN_SECRET")
        map["time"] = time.toString()
        map["soft"] = Constant.SOFT
        map["id"] = taskID
        map["jwt"] = jwt

        return channelFlow {
            // Each poll starts open, also after close() ended an earlier one.
            isMakeFinish = false
            while (true) {
                // The flag is checked once per round, after the wait, so a close() made during the
                // wait stops the loop before the next request.
                if (isMakeFinish)
                    break

                //查询
                val progressResult = apiService.pic2VideoCheck(map)
                send(progressResult)
                //延迟5秒
                delay(5000)
            }
        }.flowOn(dispatcher)
    }

}
