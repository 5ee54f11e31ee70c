/*
 * Pairs a style name with an Int icon, both read-only.
 */
package com.garnotra.create.app.bean

data class PaintStyleBean(
    val name: String,
    val icon: Int
) {
}
