/*
 * Shows three template pages (Word, PPT, spreadsheet) in a ViewPager2, with tab titles attached
 * through TabLayoutMediator. setPage lets a caller jump to a page by a type code, and the search
 * button turns the current page back into the same code for MaterialSearchActivity.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayoutMediator
import com.garnotra.create.app.databinding.FragmentMaterialBinding
import com.garnotra.create.app.ui.activity.MaterialSearchActivity
import com.garnotra.create.app.util.StatisticsUtil
import com.rallalio.baselib.base.BaseFragment
import com.rallalio.baselib.extend.initFragment

class MaterialFragment : BaseFragment<FragmentMaterialBinding>(FragmentMaterialBinding::inflate) {
    override fun initData() {
    }

    override fun initView() {
        initTab()
        setListener()
    }

    /**
     * Type codes do not follow page order: 1 opens page 1, 2 opens page 0 and 3 opens page 2, each
     * with its own statistics event; any other code does nothing.
     */
    fun setPage(type: Int){
        // Returns at once unless the base class's isLoading() reports true.
        if(!isLoading()) return
        when(type){
            1 -> {
                StatisticsUtil.onClickStatistics(requireContext(), "10022")
                binding.viewPager.setCurrentItem(1, false)
                binding.tabBar.getTabAt(1)?.select()
            }
            2 -> {
                StatisticsUtil.onClickStatistics(requireContext(), "10021")
                binding.viewPager.setCurrentItem(0, false)
                binding.tabBar.getTabAt(0)?.select()
            }
            3 -> {
                StatisticsUtil.onClickStatistics(requireContext(), "10023")
                binding.viewPager.setCurrentItem(2, false)
                binding.tabBar.getTabAt(2)?.select()
            }
        }
    }

    private fun setListener(){
        binding.btSearch.setOnClickListener {
            val intent = Intent(requireContext(), MaterialSearchActivity::class.java)
            // Inverse of setPage's table, e.g. page 0 sends type 2; any other page sends 0.
            val type = when(binding.viewPager.currentItem){
                0 -> 2
                1 -> 1
                2 -> 3
                else -> 0
            }
            intent.putExtra("material_type", type)
            startActivity(intent)
        }
    }

    private fun initTab(){
        val titleList = listOf("Word文档","PPT模板","表格模板")
        val fragmentList = arrayListOf<Fragment>(WordModelFragment(), PPTModelFragment(), ExcelModelFragment())
        binding.viewPager.initFragment(childFragmentManager,lifecycle, fragmentList)
            .setOffscreenPageLimit(fragmentList.size)
        // Titles are read by position, so titleList needs an entry for every page.
        TabLayoutMediator(binding.tabBar,binding.viewPager){ tab,position ->
            tab.text =titleList[position]
        }.attach()
    }
}
