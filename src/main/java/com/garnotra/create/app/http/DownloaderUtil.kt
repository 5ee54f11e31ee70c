/*
 * Downloads a video from a URL into a folder under the app's private files directory and returns
 * the saved file's absolute path. Returns null when the response is not successful or an
 * IOException occurs.
 */
package com.garnotra.create.app.http

import android.content.Context

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

object DownloaderUtil {

    suspend fun downloadVideo(context: Context, videoUrl: String, directoryName: String = "videos"): String? {
        // Runs on the IO dispatcher, so callers may suspend on the main thread while the blocking
        // execute and file writes happen elsewhere.
        return withContext(Dispatchers.IO) {
            try {
                val client = OkHttpClient()
                val request = Request.Builder().url(videoUrl).build()

                // use closes the response on every path, including the early null return for a
                // non-2xx status.
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use null

                    val dir = File(context.filesDir, directoryName)
                    if (!dir.exists()) dir.mkdirs()

                    // The name holds epoch seconds, so downloads finishing within the same second
                    // use the same file name.
                    val fileName = "video_${System.currentTimeMillis() / 1000}.mp4"
                    val outputFile = File(dir, fileName)

                    response.body?.byteStream()?.use { input ->
                        FileOutputStream(outputFile).use { output ->
                            val buffer = ByteArray(8192)
                            var bytesRead: Int
                            // Copies in 8 KB chunks until read returns -1, writing only the
                            // bytesRead bytes filled in each pass.
                            while (input.read(buffer).also { bytesRead = it } != -1) {
                                output.write(buffer, 0, bytesRead)
                            }
                        }
                    }

                    outputFile.absolutePath
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }
}
