/*
 * Converts dp to pixels, rounding by adding 0.5 before truncation (10 dp at density 2.75 gives
 * 28), and reads the screen width in pixels.
 */
package com.jk.fufeicommon.utils

import android.content.Context

object FufeiCommonUIUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
