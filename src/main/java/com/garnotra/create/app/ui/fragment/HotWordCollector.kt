/*
 * Takes each response the hot-word flow emits and hands its list to the fragment's rvHotWord.
 */
package com.garnotra.create.app.ui.fragment

import com.drake.brv.utils.setModels
import com.garnotra.create.app.bean.WordListBean
import com.garnotra.create.app.http.bean.BaseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 热词数据收集器
 * 将收到的热词数据设置到热词列表
 */
class HotWordCollector(private val homeFragment: HomeFragment) : FlowCollector<BaseBean<WordListBean>> {

    override suspend fun emit(value: BaseBean<WordListBean>) {
        // If data is null, null is passed to setModels.
        homeFragment.binding.rvHotWord.setModels(value.data?.list)
    }
}
