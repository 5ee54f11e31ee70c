/*
 * Stores one AI media task as an ai_media row, keyed by the task id.
 */
package com.garnotra.create.app.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ai_media")
data class AIMediaEntity(
    @PrimaryKey @ColumnInfo(name = "id") var taskId: String,//任务id
    var taskStatus: String,//任务状态
    var mTime: String,//时间
    var mType: String,//媒体类型（图片或视频)
    var prompt: String,
    var thumbnailPath: String,//草图
    var cachePath: String = "",//视频缓存
    var videoURL: String = ""//视频的URl地址
) {
    var sortId = 0
}
