/*
 * Holds one page of face-fusion video templates as Gson parses it, with paging counters next to
 * the list. SerializedName maps the snake_case JSON keys onto camelCase properties.
 */
package com.garnotra.create.app.bean

import com.google.gson.annotations.SerializedName

data class FaceFusionTemplateModel(
    @SerializedName("page")
    val page: Int,
    @SerializedName("pagesize")
    val pageSize: Int,
    @SerializedName("last_page")
    val lastPage: Int,
    val total: Int,
    @SerializedName("data")
    val templateList: List<Template>
) {
    /**
     * One template: its video size comes from width and height, and the video and webp previews
     * are kept in separate fields.
     */
    data class Template(
        /** 视频ID */
        val id: String,
        val category: String,
        @SerializedName("activity_id")
        val activityId: String,
        val name: String,
        /** 视频封面 */
        val cover: String,
        /** 视频URL */
        val video: String,
        /** 视频宽度 */
        val width: Int,
        /** 视频高度 */
        val height: Int,
        /** 视频人脸 */
        val avatar: String,
        /** 动态预览 */
        @SerializedName("video_preview")
        val videoPreview: String,
        /** 动态预览URL */
        @SerializedName("webp_preview")
        val webpPreview: String
    )
}
