/*
 * Logs a hot-word load failure as an error under HomeFragment's TAG.
 */
package com.garnotra.create.app.ui.fragment

import com.qxq.utils.QxqLogUtil

fun HomeFragment.hotWordError(e: Throwable) {
    QxqLogUtil.e(TAG, e.toString())
}
