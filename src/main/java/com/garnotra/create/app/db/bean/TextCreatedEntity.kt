/*
 * Stores one text creation as a text_creation row, and MapTypeConverter turns its keyword map into
 * the single keyMap column.
 */
package com.garnotra.create.app.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.garnotra.create.app.db.converter.MapTypeConverter

@Entity(tableName = "text_creation")
@TypeConverters(MapTypeConverter::class)
data class TextCreatedEntity(
    @ColumnInfo(name = "scenarioId") var mId: String,//接口返回的唯一id
    @ColumnInfo(name = "keyMap") var mKeyMap: Map<String, String>,//关键词
    @ColumnInfo(name = "text") var mText: String,//内容
    @ColumnInfo(name = "name") var mName: String,//题目
    @ColumnInfo(name = "time") var mTime: String,//时间
    @ColumnInfo(name = "type") var mType: Int//对接类型
) {
    /**
     * Room assigns this on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var sortId = 0
}
