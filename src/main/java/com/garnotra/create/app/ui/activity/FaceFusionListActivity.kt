/*
 * Fetches the face-fusion category list on the IO dispatcher, using a client built with a
 * response-decrypting interceptor. It then fills a ViewPager2 with one FaceFusionListFragment per
 * category and labels the tabs with the category names. The fetch starts from initData. If the
 * request fails, returns a code other than 200, or has no data, the error is only logged and the
 * pager stays empty. When the activity is destroyed, the video players held under the "list" tag
 * are released.
 */
package com.garnotra.create.app.ui.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.garnotra.create.app.databinding.ActivityFaceFusionListBinding
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor
import com.garnotra.create.app.ui.fragment.FaceFusionListFragment
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.extend.initFragment
import com.rallalio.baselib.util.SystemBarUtil
import com.qxq.utils.QxqLogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import xyz.doikki.videoplayer.player.VideoViewManager

class FaceFusionListActivity : BaseActivity<ActivityFaceFusionListBinding>(ActivityFaceFusionListBinding::inflate) {

    override fun initView() {
        SystemBarUtil.immersiveStatusBar(window)
        SystemBarUtil.setTopInsets(binding.rootView)
    }

    override fun initData() {
        getDataToInit()
    }

    override fun initListener() {
        binding.btnBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players that VideoViewManager keeps under the "list" tag are freed here, so they do not
        // outlive the screen.
        VideoViewManager.instance().releaseByTag("list")
    }


    private fun getDataToInit() {
        // lifecycleScope cancels the request and the collection when the activity is destroyed.
        lifecycleScope.launch {
            flow{
                // flowOn moves only this upstream call to IO. The collect block below runs on the
                // main thread, so it can touch views.
                emit(RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor()).getFaceFusionCategoryList())
            }.flowOn(Dispatchers.IO)
                .catch { e -> QxqLogUtil.e("getDataToInit", e.toString()) }
                .collect{
                    // Pages are built only when the code is 200 and data is present. Any other
                    // response leaves the screen unchanged.
                    if(it.data!=null && it.code== 200){
                        val fragments = arrayListOf<FaceFusionListFragment>()
                        // Categories map to pages in list order. For example, ["A","B","C"] gives
                        // three pages, and position 1 is labeled "B" by the mediator below. An
                        // empty list gives no pages and no tabs.
                        it.data!!.categories.forEach {
                            QxqLogUtil.e("categories11",it)
                            fragments.add(
                                FaceFusionListFragment.newInstance(
                                it
                            ))
                        }
                        // The fragments follow the category order, so looking up the tab text by
                        // position matches each page.
                        binding.viewPager.initFragment(supportFragmentManager,
                            lifecycle,
                            fragments as MutableList<Fragment>
                        )

                        //关联ViewPager2和TabLayout
                        TabLayoutMediator(binding.tlTemplate, binding.viewPager) { tab, position ->
                            tab.text = it.data!!.categories[position]
                        }.attach()

                        // Swiping is left enabled here, so this callback moves the tab highlight
                        // to follow a swiped page.
                        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                // 同步 TabLayout 选中状态
                                binding.tlTemplate.getTabAt(position)?.select()
                            }
                        })

                    }
                }

        }
    }
}
