/*
 * Shows a tabbed download screen whose three custom tabs (icon plus title) stay in step with a
 * three-page ViewPager2 of child fragments. initContainer builds the tabs from tabMap, fills the
 * pager, then wires a tab listener and a page callback that drive each other. The Tab extensions
 * setSelected and setUnselected restyle a tab by its position, and setSelected also sends a
 * statistics event.
 */
package com.garnotra.create.app.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.dylanc.longan.getCompatColor
import com.dylanc.longan.getCompatDrawable
import com.google.android.material.tabs.TabLayout
import com.garnotra.create.app.R
import com.garnotra.create.app.databinding.FragmentDownloadBinding
import com.garnotra.create.app.util.StatisticsUtil
import com.rallalio.baselib.base.BaseFragment
import com.rallalio.baselib.extend.initFragment
import com.rallalio.baselib.extend.setLeftDrawable

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class DownloadFragment: Hilt_DownloadFragment<FragmentDownloadBinding>(FragmentDownloadBinding::inflate) {
    /**
     * mapOf keeps insertion order, so key order is tab order; it must match the fragment list and
     * the position branches in setSelected/setUnselected. Values are the unselected icons.
     */
    private val tabMap = mapOf(
        "创作记录" to R.mipmap.ic_author_record,
        "文档记录" to R.mipmap.ic_documentation,
        "我的收藏" to R.mipmap.ic_my_collect
    )

    override fun initData() {

    }

    override fun initView() {
        initContainer()
    }

    private fun initContainer(){
        // Each key becomes one tab with its own inflated view; the !! lookup cannot fail because
        // the key comes from the map's own keys.
        tabMap.keys.forEach {
            val tab = binding.tabBar.newTab()
            val tabView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_tab_download, null) as View
            val title = tabView.findViewById<TextView>(R.id.title)
            title.text = it
            title.setLeftDrawable(getCompatDrawable(tabMap[it]!!))
            tab.customView = tabView
            binding.tabBar.addTab(tab)
        }

        // Page i holds the fragment at index i and sits under the tab at position i.
        val fragments = mutableListOf<Fragment>(AuthorRecordFragment(), DocumentationFragment(), MyCollectFragment())
        binding.viewPager.initFragment(childFragmentManager, lifecycle, fragments)

        // The listener is added after the tabs, so the first tab, which is auto-selected on its
        // first add, gets its selected icon, color and statistics call right after it is added.
        binding.tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { it.setSelected() }
                // The two-way sync ends here: the pager callback calls select() on this same tab,
                // which TabLayout reports as a reselect, and onTabReselected is empty.
                tab?.let { binding.viewPager.currentItem = it.position }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { it.setUnselected() }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Restyles whichever tab is already selected; if none is, selectedTabPosition is -1,
        // getTabAt returns null and nothing runs.
        binding.tabBar.getTabAt(binding.tabBar.selectedTabPosition)?.setSelected()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A swipe selects the matching tab, which fires the listener above to restyle both
                // tabs.
                binding.tabBar.getTabAt(position)?.select()
            }
        })
    }

    /**
     * Sets the dark title color, then picks the event code and selected icon by position, e.g.
     * position 1 sends "10028"; a position outside 0 to 2 changes only the color, and a tab
     * without a custom view is left as is.
     */
    fun TabLayout.Tab.setSelected(){
        customView?.let {
            val title = it.findViewById<TextView>(R.id.title)
            title.setTextColor(getCompatColor(R.color.color_333333))
            when(position){
                0 -> {
                    StatisticsUtil.onClickStatistics(requireContext(), "10027")
                    title.setLeftDrawable(getCompatDrawable(R.mipmap.ic_author_record_selected))
                }
                1 -> {
                    StatisticsUtil.onClickStatistics(requireContext(), "10028")
                    title.setLeftDrawable(getCompatDrawable(R.mipmap.ic_documentation_selected))
                }
                2 -> {
                    StatisticsUtil.onClickStatistics(requireContext(), "10029")
                    title.setLeftDrawable(getCompatDrawable(R.mipmap.ic_my_collect_selected))
                }
            }
        }
    }

    /**
     * Mirrors setSelected with the lighter color and the plain icons, and sends no statistics
     * event.
     */
    fun TabLayout.Tab.setUnselected(){
        customView?.let {
            val title = it.findViewById<TextView>(R.id.title)
            title.setTextColor(getCompatColor(R.color.color_666666))

            when(position){
                0 -> {
                    title.setLeftDrawable(getCompatDrawable(R.mipmap.ic_author_record))
                }
                1 -> {
                    title.setLeftDrawable(getCompatDrawable(R.mipmap.ic_documentation))
                }
                2 -> {
                    title.setLeftDrawable(getCompatDrawable(R.mipmap.ic_my_collect))
                }
            }
        }
    }
}
