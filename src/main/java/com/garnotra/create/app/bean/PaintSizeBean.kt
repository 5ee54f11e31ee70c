/*
 * Pairs a size text with an Int icon, both read-only.
 */
package com.garnotra.create.app.bean

data class PaintSizeBean(
    val size: String,//尺寸
    val icon: Int//图标
) {

}
