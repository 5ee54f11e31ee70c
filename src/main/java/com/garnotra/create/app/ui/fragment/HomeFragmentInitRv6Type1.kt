/*
 * Returns the stored layout resource for any model and position, ignoring both arguments.
 */
package com.garnotra.create.app.ui.fragment

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class HomeFragmentInitRv6Type1(private val layout:Int) : Lambda<Int>(2), Function2<Any, Int, Int> {

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
