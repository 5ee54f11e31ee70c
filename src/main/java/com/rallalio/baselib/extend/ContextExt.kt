package com.rallalio.baselib.extend

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
 */
fun Float.dip2px(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()

fun Context.dip2px(dp: Float): Int = dp.dip2px(this)

fun Context.getAppMetaData(key: String): String? = try {
    // Any metadata type is returned as its toString; a missing bundle or key gives null.
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/** Keeps text at its designed size whatever the system font scale. */
@Suppress("DEPRECATION")
fun Resources.resetConfiguration() {
    // Every field goes back to its default, not only fontScale; nothing changes when the scale is
    // already 1.
    if (configuration.fontScale != 1f) {
        updateConfiguration(Configuration().apply { setToDefaults() }, displayMetrics)
    }
}

/** A random Int from min to max, both included. */
fun getRandom(min: Int, max: Int): Int = (min..max).random()
