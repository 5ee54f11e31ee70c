/*
 * Wraps a mutable list of keyword entries, each with an id, a name and an integer type.
 */
package com.garnotra.create.app.bean

data class KeywordsBean(val list: MutableList<KeywordsBean.ItemBean>){
    data class ItemBean(var id: Int, var name: String, var type: Int)
}
