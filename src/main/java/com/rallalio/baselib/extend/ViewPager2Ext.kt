/*
 * Adds an extension that sets a FragmentStateAdapter over a fixed list of fragments and returns
 * the pager for chaining.
 */
package com.rallalio.baselib.extend

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.initFragment(manager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(manager, lifecycle) {
        override fun getItemCount() = fragments.size
        // Hands back the list's own instance for each position; the item count is the list's size.
        override fun createFragment(position: Int) = fragments[position]
    }
    return this
}
