package com.garnotra.create.app.bean

import java.io.Serializable

//分类item
data class HomeTitleItemBean(
    val id: Int,
    val name: String, val intro: String,
    val pic: String, val picV2: String, val picV3: String,
    val squarePic: String, val typeV2: String, val typeForDoc:String, val type:String,
    val sort: Int, val hotCount:Int, val usage: Int
) : Serializable
