package com.garnotra.create.app.http

import android.util.Log

/**
 * Logs a message of any length: logcat cuts an entry at about 4 KB, so it is written in parts.
 */
object LogMaxUtil {
    private const val MAX = 3000

    fun print(priority: Int, tag: String, msg: String) {
        // chunked gives no parts for an empty message, so that one case is logged here.
        if (msg.isEmpty()) Log.println(priority, tag, msg)
        msg.chunked(MAX).forEach { Log.println(priority, tag, it) }
    }
}
