/*
 * Same shape as HotModelHoverBean: a titled BRV hover item, hovering by default.
 */
package com.garnotra.create.app.bean

import com.drake.brv.item.ItemHover

data class HotModelTypeHoverBean(var title:String, override var itemHover: Boolean = true) :ItemHover
