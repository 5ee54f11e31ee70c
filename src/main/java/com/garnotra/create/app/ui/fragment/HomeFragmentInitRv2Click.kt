/*
 * On a word tap, passes the word to the fragment, stores the row position in the selectIndex
 * shared with the binder, then redraws all rows so the old selection clears.
 */
package com.garnotra.create.app.ui.fragment

import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Ref

class HomeFragmentInitRv2Click(
    private val homeFragment: HomeFragment,
    private val selectIndex: Ref.IntRef,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        homeFragment.changeWordRVData((holder.model as String))
        selectIndex.element = holder.modelPosition
        adapter.notifyDataSetChanged()
    }
}
