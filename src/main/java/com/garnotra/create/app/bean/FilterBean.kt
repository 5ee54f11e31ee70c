package com.garnotra.create.app.bean

/**
 * Nests the tab label strings one level down, under filters.
 */
data class FilterBean(
    var filters : TabBean
){
    data class TabBean(
        var tab : List<String>
    )
}
