package com.garnotra.create.app.bean

import java.io.Serializable

/**
 * A typed home category holding a mutable list of item beans.
 */
data class HomeTitleBean(
    val typeId: Int,
    val type: String,
    val kinds: MutableList<HomeTitleItemBean>
): Serializable
