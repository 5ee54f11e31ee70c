/*
 * Receives the hot-model response and fills the fragment's rvHotModel list with the items of the
 * first sub-group of the first top-level entry. A null data field leaves the list as it was.
 */
package com.garnotra.create.app.ui.fragment

import com.drake.brv.utils.setModels
import com.garnotra.create.app.bean.HotModelBean
import com.garnotra.create.app.bean.HotModelItemBean
import com.garnotra.create.app.databinding.FragmentHomeBinding
import com.garnotra.create.app.http.bean.BaseBean
import kotlinx.coroutines.flow.FlowCollector

class HotModelCollector(private val fragment: HomeFragment): FlowCollector<BaseBean<List<HotModelBean>>> {
    override suspend fun emit(value: BaseBean<List<HotModelBean>>) {
        // 1. 首先数据不能是空
        if (value.data != null) {
            // 2. 其次把热门模版下第一个子分组的模版数据拿出来
            val hotModels: MutableList<HotModelItemBean> = mutableListOf()
            // 3. 把第一个子分组项强转一下
            val hotSubClassTmp = value.data!![0].childs[0] as HotModelBean.SubClassBean
            // 4. 加入到集合中
            for (hotModel in hotSubClassTmp.childs) {
                //4.1 强转一下
                val hotModelTmp = hotModel as HotModelItemBean
                // 4.2 加一下
                hotModels.add(hotModelTmp)
            }

            // 5. 设置到热门模版列表
            fragment.binding.rvHotModel.setModels(hotModels)
        }
    }
}
