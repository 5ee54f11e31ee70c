/*
 * Carries one submitted job's identifier as the jobId string.
 */
package com.garnotra.create.app.bean

data class FaceFusionJobSubmitModel(
    val jobId: String
)
