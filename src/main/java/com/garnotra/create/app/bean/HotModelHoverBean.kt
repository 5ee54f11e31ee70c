/*
 * Title row whose itemHover defaults to true, marking it as a BRV hover header.
 */
package com.garnotra.create.app.bean

import com.drake.brv.item.ItemHover

data class HotModelHoverBean(var title:String,override var itemHover: Boolean = true) :ItemHover

//item hover类型
