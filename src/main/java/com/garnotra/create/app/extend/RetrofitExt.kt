package com.garnotra.create.app.extend

import com.qxq.utils.QxqLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import okhttp3.ResponseBody
import java.io.InputStreamReader

fun ResponseBody.streamOutput(): Flow<String> = flow {
    byteStream().use { inputStream ->
        val reader = InputStreamReader(inputStream)
        val buffer = CharArray(8192)
        var charsRead: Int
        // read returns -1 at end of stream, which ends the loop.
        while (reader.read(buffer).also { charsRead = it } > 0) {
            // One reader decodes all chunks with the platform default charset, so a character split
            // across two reads stays whole.
            val stream = String(buffer, 0, charsRead)
            QxqLogUtil.e("streamOutput",stream)
            emit(stream)
        }
    }
}.flowOn(Dispatchers.IO)

/** The JSON of each `data:` event in the chunks of streamOutput(); a chunk holds whole events. */
fun Flow<String>.streamEvents(): Flow<String> = transform {
    //单条数据直接去掉前缀，多条数据时按data:拆分
    if (it.lastIndexOf("data:") <= 0) emit(it.substring(5).trim())
    else it.split("data:").forEach { result -> if (result.trim() != "") emit(result.trim()) }
}
