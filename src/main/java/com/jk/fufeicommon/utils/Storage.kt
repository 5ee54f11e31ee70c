/*
 * Stores simple app flags in a preferences file kept apart from the library's own data. It offers
 * boolean reads and writes and an int read.
 */
package com.jk.fufeicommon.utils

import android.content.Context
import android.content.SharedPreferences

/** The app's own flags (privacy, isShowVip, free uses...), in one preferences file. */
object Storage {
    private fun sp(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("fufeicommon_storage", Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(context: Context, key: String, def: Boolean = false) = sp(context).getBoolean(key, def)

    @JvmStatic
    fun saveBoolean(context: Context, key: String, value: Boolean) = sp(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getInt(context: Context, key: String, def: Int) = sp(context).getInt(key, def)
}
