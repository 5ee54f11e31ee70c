/*
 * Shows two history pages, painting first and video second, in a ViewPager2 with a TabLayout above
 * it. The optional "TYPE" intent extra decides which page opens first. A tab listener and a page
 * callback keep the selected tab and the current page in step in both directions. The title bar's
 * left button closes the screen.
 */
package com.garnotra.create.app.ui.activity

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.bar.OnTitleBarListener
import com.garnotra.create.app.databinding.ActivityAiMediaHistoryBinding
import com.garnotra.create.app.ui.fragment.AIMediaHistoryFragment
import com.garnotra.create.app.ui.fragment.AIPaintHistoryFragment
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.extend.initFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AIMediaHistoryActivity : Hilt_AIMediaHistoryActivity<ActivityAiMediaHistoryBinding>(ActivityAiMediaHistoryBinding::inflate) {
    /**
     * Read lazily the first time the deferred block in initContainer runs. A missing extra gives
     * null, which falls to the video branch.
     */
    private val  mType by lazy{ intent.getStringExtra("TYPE") }
    private var statisticsParam = "jilu_painT"

    override fun initView() {
        initContainer()
    }

    private fun initContainer() {
        val titles = listOf("AI绘画","AI视频")
        // The fragment order must match titles: index 0 is painting and index 1 is video.
        val tabFragments= mutableListOf(AIPaintHistoryFragment(),AIMediaHistoryFragment())
        binding.viewPager.initFragment(supportFragmentManager, lifecycle,tabFragments).apply {
            // Swiping is disabled, so the page changes only through tab taps or code.
            isUserInputEnabled = false
        }

        //关联ViewPager2和TabLayout
        TabLayoutMediator(binding.tabLayout, binding.viewPager) {tab,position->
            tab.text = titles[position]
        }.attach()
        //监听ViewPager2滑动
        binding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The ?. skips the selection when there is no tab at that position.
                binding.tabLayout.getTabAt(position)?.select()
            }
        })

        // Posting defers this until the current view setup pass has finished, after the adapter
        // and mediator are attached. Setting currentItem then targets the filled pager.
        binding.viewPager.post {
            when(mType){
                "text2image"->{
                    binding.viewPager.currentItem = 0
                    statisticsParam = "jilu_painT"

                }
                else->{
                    // Any value other than "text2image", including a missing extra, opens the
                    // video page at index 1.
                    binding.viewPager.currentItem = 1
                    statisticsParam = "jilu_video"
                }
            }
        }
    }



    override fun initData() {}

    override fun initListener() {
        // A tap sets the page, and the page callback then selects the same tab again. That lands
        // in onTabReselected, which is empty, so the two listeners do not loop.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.viewPager.currentItem = it.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                finish()
            }
            override fun onTitleClick(p0: View?) {
            }
            override fun onRightClick(p0: View?) {
            }
        })
    }

}
