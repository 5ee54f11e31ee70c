package com.garnotra.create.app.bean

//错词功能 返回的实体类
data class CheckWordResult(
    val conclusion: String,//结论
    val log_id: String,
    val isHitMd5: String,
    val conclusionType: String
)
