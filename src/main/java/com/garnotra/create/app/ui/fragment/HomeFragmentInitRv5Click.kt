/*
 * Handles a tap on a festival row by making it the selected one and loading hot-word data for it.
 */
package com.garnotra.create.app.ui.fragment

import com.drake.brv.BindingAdapter
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class HomeFragmentInitRv5Click(private val homeFragment: HomeFragment,private val adapter: BindingAdapter) : Lambda<Unit>(2),
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(it: BindingAdapter.BindingViewHolder, index:Int) {
        // Tapping the row that is already selected does nothing; otherwise notifyDataSetChanged
        // binds every row again so the old highlight clears.
        if (homeFragment.festivalIndex != it.modelPosition){
            homeFragment.festivalIndex = it.modelPosition
            homeFragment.getHotWordData((it.getModel() as HomeFragment.FestivalBean).name)
            adapter.notifyDataSetChanged()
        }
    }
}
