// Stands in for the maker's com.jess.statisticslib UI helpers (not published).
package com.jess.statisticslib.utils

import android.content.Context

object UIUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
