/*
 * Holds a task's id, status, message, timestamps and a result that may be null.
 */
package com.garnotra.create.app.bean

data class Pic2VideoTaskModel(
    val task_id: String,
    val task_status: String,
    val task_status_msg: String,
    val created_at: Long,
    val updated_at: Long,
    val task_result: Videos?
) {
    /**
     * Wraps the result's list of videos.
     */
    data class Videos(val videos: List<Video>)

    data class Video(val id: String, val url: String, val duration: String)
}
