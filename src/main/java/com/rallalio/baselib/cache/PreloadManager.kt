/*
 * Keeps a process-wide singleton that downloads URLs into a cache subfolder on two worker threads,
 * naming each file by a name-based UUID of its URL. A running map allows one download per URL at a
 * time. Data streams into a .tmp file that takes the final name only after the copy finishes, so
 * getPlayUrl, which returns the local path when the final file exists and the URL otherwise, sees
 * only finished files.
 */
package com.rallalio.baselib.cache

import android.content.Context
import java.io.File
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/** Downloads short videos ahead of playback; getPlayUrl gives the local file once it is complete. */
class PreloadManager private constructor(context: Context) {
    private val dir = File(context.cacheDir, "preload")
    private val executor = Executors.newFixedThreadPool(2)
    private val running = ConcurrentHashMap<String, Int>()

    fun addPreloadTask(url: String, position: Int) {
        // putIfAbsent returns non-null while the URL is already downloading, so repeat calls
        // during a download are dropped; blank URLs and files already cached are skipped too.
        if (url.isBlank() || fileOf(url).exists() || running.putIfAbsent(url, position) != null) return
        executor.execute {
            val file = fileOf(url)
            val tmp = File(dir, file.name + ".tmp")
            try {
                dir.mkdirs()
                URL(url).openStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                tmp.renameTo(file)
            } catch (e: Exception) {
                // A failed copy leaves nothing under the final name, so a later addPreloadTask for
                // this URL tries again.
                tmp.delete()
            } finally {
                // Runs after success and failure alike, so the URL can be queued again.
                running.remove(url)
            }
        }
    }

    fun getPlayUrl(url: String?): String {
        // null becomes "", and a blank string comes back unchanged.
        if (url.isNullOrBlank()) return url ?: ""
        val file = fileOf(url)
        return if (file.exists()) file.absolutePath else url
    }

    /**
     * The same URL always maps to the same file name, because the UUID is derived from the URL's
     * bytes.
     */
    private fun fileOf(url: String) = File(dir, UUID.nameUUIDFromBytes(url.toByteArray()).toString())

    companion object {
        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreloadManager =
            instance ?: synchronized(this) { instance ?: PreloadManager(context.applicationContext).also { instance = it } }
    }
}
