/*
 * Wraps one shared Gson instance that parses JSON into a class or a generic Type and serializes
 * objects.
 */
package com.jk.fufeicommon.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object FufeiCommonGsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun toJson(obj: Any): String = gson.toJson(obj)
}
