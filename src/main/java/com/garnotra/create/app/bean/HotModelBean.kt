/*
 * Two-level grouping: each named group holds subgroups, each holding HotModelItemBean entries.
 */
package com.garnotra.create.app.bean

data class HotModelBean(val name:String,val childs:MutableList<SubClassBean>){

    data class SubClassBean(val name:String,val childs:MutableList<HotModelItemBean>)

}
