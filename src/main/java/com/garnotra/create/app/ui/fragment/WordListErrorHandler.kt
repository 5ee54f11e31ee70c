/*
 * Logs an upstream document-list failure as a string under the fragment's TAG.
 */
package com.garnotra.create.app.ui.fragment

import com.qxq.utils.QxqLogUtil

class WordListErrorHandler(private val fragment: HomeFragment) {
    fun handle(e: Throwable) {
        QxqLogUtil.e(fragment.TAG, e.toString())
    }
}
