/*
 * Stores a collected item as a collect row, and MapTypeConverter turns its keyword map into the
 * single params column.
 */
package com.garnotra.create.app.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.garnotra.create.app.db.converter.MapTypeConverter

@Entity(tableName = "collect")
@TypeConverters(MapTypeConverter::class)
data class CollectEntity(
    @ColumnInfo(name = "soleId") var mId: Int = 0,//数据库表id
    @ColumnInfo(name = "params") var mWordMap: Map<String, String> = emptyMap(),//关键词
    @ColumnInfo(name = "title") var mTitle: String,//题目
    @ColumnInfo(name = "createTime") var mTime: String,//时间
    @ColumnInfo(name = "type") var mType: Int//对接类型
) {
    /**
     * Room assigns this on insert while it is 0, and as a body field it is ignored by data-class
     * equality.
     */
    @PrimaryKey(autoGenerate = true)
    var sortId = 0
}
