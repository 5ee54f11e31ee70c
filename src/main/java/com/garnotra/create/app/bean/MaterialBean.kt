/*
 * Holds one page of items, each with id, title and cover, plus lastpage.
 */
package com.garnotra.create.app.bean

data class MaterialBean(
    var list: List<ItemBean>,
    var lastpage: Int
) {
    data class ItemBean(
        var id: Int,
        var title: String,
        var cover: String
    )
}
