/*
 * Logs an upstream hot-model failure as a string under the fragment's TAG.
 */
package com.garnotra.create.app.ui.fragment

import com.qxq.utils.QxqLogUtil

class HotModelErrorHandler(private val fragment: HomeFragment) {
    fun handle(e: Throwable) {
        QxqLogUtil.e(fragment.TAG, e.toString())
    }
}
