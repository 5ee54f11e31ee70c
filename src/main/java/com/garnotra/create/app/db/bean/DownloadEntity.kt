package com.garnotra.create.app.db.bean

data class DownloadEntity(
    var mId: Int = 0,//数据库表id
    var mName: String,//文件名称
    var mTime: String,//时间
    var mDownloadPath: String,//文件存储路径
    var mHtmlPath: String,//html存储路径
    var mType: Int//对接类型
) {
    /**
     * Declared in the body, so copy() resets it to 0.
     */
    var sortId = 0
}
