/*
 * Gives implementers one shared main-thread Handler and posts runnables with the implementer as
 * the token, so removeCallbacks() cancels only that implementer's pending work.
 */
package com.rallalio.baselib.action

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

interface HandlerAction {
    fun getHandler(): Handler {
        return HANDLER
    }

    fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HANDLER.postAtTime(runnable, this, uptimeMillis)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
        // Negative delays are clamped to 0, so postDelayed(r, -50) posts at the current uptime.
        return postAtTime(runnable, SystemClock.uptimeMillis() + if (delayMillis < 0) 0L else delayMillis)
    }

    fun removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this)
    }

    fun removeCallbacks(runnable: Runnable) {
        // Removes this runnable's pending posts whatever token they carry.
        HANDLER.removeCallbacks(runnable)
    }

    companion object {
        val HANDLER: Handler = Handler(Looper.getMainLooper())
    }
}
