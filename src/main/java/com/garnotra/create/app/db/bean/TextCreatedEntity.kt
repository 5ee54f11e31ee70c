package com.garnotra.create.app.db.bean

data class TextCreatedEntity(
    var mId: String,//接口返回的唯一id
    var mKeyMap: Map<String, String>,//关键词
    var mText: String,//内容
    var mName: String,//题目
    var mTime: String,//时间
    var mType: Int//对接类型
) {
    /**
     * Declared in the body, so equality ignores it.
     */
    var sortId = 0
}
