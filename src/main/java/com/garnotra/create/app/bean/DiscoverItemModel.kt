/*
 * Carries one page of discover samples: the page, pagesize, last_page and total counters, plus the
 * list of nested SampleModel entries.
 */
package com.garnotra.create.app.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscoverItemModel(
    val page: Int,
    val pagesize: Int,
    val last_page: Int,
    val total: Int,
    val data: List<SampleModel>
) : Parcelable {

    /**
     * This class is Parcelable so that the outer data list can be parceled. width and height
     * default to 0 when they are omitted.
     */
    @Parcelize
    data class SampleModel(
        val id: Int,
        val cover: String,
        val input_image: String?,
        val video: String,
        val video_2s: String,
        val type: String,
        val content_type: String,
        val title: String,
        val introduction: String?,
        val prompt: String,
        val negative_prompt: String,
        val duration: String,
        val cfg: String,
        val kling_version: String,
        val priority: String,
        val width: Int = 0,
        val height: Int = 0
    ) : Parcelable
}
