package com.garnotra.create.app.bean

//视频详情
data class DetailBean(
    var id: Int,
    var title: String,//视频标题
    var mp4: String,//视频播放地址
    var cover: String,//视频封面
    var images: List<String>,//视频截图
    var downloadurl: String,//视频下载地址
    var recommends: List<MaterialBean.ItemBean>,
)
