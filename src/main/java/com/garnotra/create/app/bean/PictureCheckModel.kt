package com.garnotra.create.app.bean

/**
example = {
    "log_id": 2326683850,
    "conclusionType": 1,
    "isHitMd5": false,
    "conclusion": "合规"
}
 */
data class PictureCheckModel(
    val conclusion: String,
    val log_id: Long,
    val isHitMd5: Boolean,
    val conclusionType: Int
)
