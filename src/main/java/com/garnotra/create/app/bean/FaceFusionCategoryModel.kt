/*
 * Wraps the list of face fusion category names as plain strings.
 */
package com.garnotra.create.app.bean

data class FaceFusionCategoryModel(
    val categories: List<String>
)
