/*
 * Shows a short toast through the application context, so any Context can be passed.
 */
package com.jk.fufeicommon.utils

import android.content.Context
import android.widget.Toast

object FufeiCommonToastUtil {
    @JvmStatic
    fun toast(context: Context, msg: String) = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
}
