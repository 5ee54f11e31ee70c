/*
 * Resolves strings, colors, drawables and system services from a single context, so implementers
 * only supply context. Resources come from that context unless the property is overridden.
 */
package com.rallalio.baselib.action

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

interface ResourcesAction {
    val context: Context

    /*
     * 全局 Resources 对象
     */
    val resources: Resources
        get() = context.resources

    fun getString(@StringRes id: Int): String? {
        return context.getString(id)
    }

    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String? {
        // The formatted variant goes through the resources property, not context directly.
        return resources.getString(id, *formatArgs)
    }

    fun getColor(@ColorRes id: Int): Int {
        // ContextCompat resolves the color the same way on every API level.
        return ContextCompat.getColor(context, id)
    }

    fun getDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }

    /*
     * 获取系统服务
     */
    fun <S : Any> getSystemService(serviceClass: Class<S>): S {
        // The non-null assertion throws NullPointerException when no service exists for
        // serviceClass.
        return ContextCompat.getSystemService(context, serviceClass)!!
    }
}
