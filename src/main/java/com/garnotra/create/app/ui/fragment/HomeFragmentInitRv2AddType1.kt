/*
 * Returns the constructor's word-row type for every model and position.
 */
package com.garnotra.create.app.ui.fragment

class HomeFragmentInitRv2AddType1(private val rvWordType: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return rvWordType
    }
}
