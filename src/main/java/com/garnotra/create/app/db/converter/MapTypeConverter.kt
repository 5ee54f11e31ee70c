/*
 * Converts a Map<String, String> column to JSON text and back through GsonUtils, so Room can store
 * the map in one text column.
 */
package com.garnotra.create.app.db.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.rallalio.baselib.util.GsonUtils

class MapTypeConverter {

    @TypeConverter
    fun mapToString(value: Map<String, String>?): String {
        return if (value == null) "" else GsonUtils.toJson(value)
    }

    @TypeConverter
    fun stringToMap(value: String): Map<String, String> {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type past erasure
        // for Gson.
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        return GsonUtils.fromJson(value, mapType)
    }
}
