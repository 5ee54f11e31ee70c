/*
 * Describes the state of a face-swap video job, with an optional output block holding the
 * generated video's details.
 */
package com.garnotra.create.app.bean

/**
 * No SerializedName is used, so Gson matches each JSON key to the property name as written.
 */
data class FaceVideoJobModel(
    /** 业务状态码 */
    val jobStatusCode: Int,
    /** 换脸视频输出信息，可能为null */
    val videoFaceFusionOutput: Output?,
    /** 任务状态 */
    val jobStatus: String,
    /** 任务失败原因码 */
    val jobErrorCode: String,
    /** 任务失败原因描述 */
    val jobErrorMsg: String
) {
    /**
     * Being nullable, it can be read only after a null check.
     */
    data class Output(
        /** 模型生成的换脸视频URL */
        val videoUrl: String,
        /** 模型生成的换脸视频MD5 */
        val videoMD5: String,
        /** 模型生成的换脸视频的宽度 */
        val width: Int,
        /** 模型生成的换脸视频的高度 */
        val height: Int,
        /** 模型生成的换脸视频的帧率 */
        val fps: Int,
        /** 模型生成的换脸视频时长（时间单位：秒）*/
        val durationInSec: Int,
        /** 模型生成的换脸视频帧数 */
        val frame: Int
    )
}
