package com.garnotra.create.app.extend

import com.qxq.utils.QxqLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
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

/**
 * The JSON of each `data:` event in the chunks of streamOutput(). A read can end inside an event:
 * unless the text ends a line, its last event waits for the chunk that completes it.
 */
fun Flow<String>.streamEvents(): Flow<String> = flow {
    var rest = ""
    collect { chunk ->
        val text = rest + chunk
        val end = if (text.endsWith("\n")) text.length else maxOf(text.lastIndexOf("data:"), 0)
        rest = text.substring(end)
        //按data:拆分
        text.substring(0, end).split("data:").forEach { result -> if (result.trim() != "") emit(result.trim()) }
    }
}
