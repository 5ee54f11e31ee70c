/*
 * Puts the document list from the response into the fragment's rvWord list.
 */
package com.garnotra.create.app.ui.fragment

import com.drake.brv.utils.setModels
import com.garnotra.create.app.bean.WordListBean
import com.garnotra.create.app.databinding.FragmentHomeBinding
import com.garnotra.create.app.http.bean.BaseBean
import kotlinx.coroutines.flow.FlowCollector

class WordListCollector(private val fragment: HomeFragment) : FlowCollector<BaseBean<WordListBean>> {
    override suspend fun emit(value: BaseBean<WordListBean>) {
        // 1. 拿到ViewBinding对象，别名binding
        val binding = fragment.binding

        // 2. 把文档列表数据设置到rvWord
        (binding as FragmentHomeBinding).rvWord.setModels(value.data?.list)
    }
}
