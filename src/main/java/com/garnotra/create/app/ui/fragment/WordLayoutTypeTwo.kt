/*
 * Returns its fixed layout resource for any item and position, ignoring both arguments.
 */
package com.garnotra.create.app.ui.fragment

class WordLayoutTypeTwo(private val layout: Int): Function2<Any, Int, Int> {
    //这本质上是一个lambda表达式，始终返回传入的布局
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
