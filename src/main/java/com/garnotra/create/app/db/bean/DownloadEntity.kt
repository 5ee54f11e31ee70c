/*
 * Stores a downloaded file's name, storage path, html path and type as a download row.
 */
package com.garnotra.create.app.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download")
data class DownloadEntity(
    @ColumnInfo(name = "soleId") var mId: Int = 0,//数据库表id
    @ColumnInfo(name = "fileName") var mName: String,//文件名称
    @ColumnInfo(name = "createTime") var mTime: String,//时间
    @ColumnInfo(name = "route") var mDownloadPath: String,//文件存储路径
    @ColumnInfo(name = "htmlUrl") var mHtmlPath: String,//html存储路径
    @ColumnInfo(name = "type") var mType: Int//对接类型
) {
    /**
     * Room generates this on insert while it is 0, while mId (soleId) is not a key and may repeat.
     */
    @PrimaryKey(autoGenerate = true)
    var sortId = 0
}
