package com.garnotra.create.app.bean

//自定义聊天内容
data class CustomChatBean(

    var role: String,//角色
    var content: String,//内容

    )
