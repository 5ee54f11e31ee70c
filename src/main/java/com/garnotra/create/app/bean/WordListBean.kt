/*
 * Holds one page of copywriting entries with a total count, where page and pagesize default to 1
 * and 2 when omitted.
 */
package com.garnotra.create.app.bean

/**
 * 文案
 */
data class WordListBean(var list: List<ItemBean>, var total: Int, var page: Int = 1, var pagesize: Int = 2){

    data class ItemBean(
        var id: Int,
        var html_url: String,
        var docx_url: String,
        var tab_name: String,
        var title: String,
        var thumbnail: String,
        var summary: String)

}
