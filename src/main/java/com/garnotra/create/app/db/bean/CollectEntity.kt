package com.garnotra.create.app.db.bean

data class CollectEntity(
    var mId: Int = 0,//数据库表id
    var mWordMap: Map<String, String> = emptyMap(),//关键词
    var mTitle: String,//题目
    var mTime: String,//时间
    var mType: Int//对接类型
) {
    /**
     * Declared in the body, so it does not count toward equality or copy.
     */
    var sortId = 0
}
