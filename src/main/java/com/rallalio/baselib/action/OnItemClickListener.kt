package com.rallalio.baselib.action

import android.view.View

/**
 * 描述： item 点击监听器
 */
interface OnItemClickListener {
    /*
     * item 点击事件
     */
    fun onItemClick(view: View, position: Int)

    /*
     * item 长按事件
     */
    fun onItemLongClick(view: View, position: Int)
}
