/*
 * Loads preset models from the server, flattens them into one list and shows them in a two-column
 * grid, with a search box that filters by the application field. initData fills itemBeanList once
 * and shows its first eight items through showBeanList. Each search rebuilds showBeanList from the
 * full itemBeanList, so matches can include items that were not shown at first. Tapping an item
 * opens TextScriptActivity with that model's id, application and description.
 */
package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.HotModelItemBean
import com.garnotra.create.app.databinding.ActivityHotModelSearchBinding
import com.garnotra.create.app.http.RetrofitClient
import com.rallalio.baselib.base.BaseActivity
import com.qxq.utils.QxqLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Description: 预设模型搜索
 */
class HotModelSearchActivity : BaseActivity<ActivityHotModelSearchBinding>(ActivityHotModelSearchBinding::inflate) {

    private val TAG = "HotModelSearchActivity"
    /**
     * Every loaded model, kept whole so each search runs over the full set. It stays empty if the
     * request fails or has not finished, so a search then yields an empty grid.
     */
    private val itemBeanList = mutableListOf<HotModelItemBean>()
    /**
     * The list bound to the grid; each search clears and refills it.
     */
    private val showBeanList = mutableListOf<HotModelItemBean>()

    override fun initView() {
        initRv()
    }

    override fun initData() {
        getModelData()
    }

    override fun initListener() {
        binding.btBack.setOnClickListener { finish() }
        binding.btSearch.setOnClickListener {

        }
        binding.etSearch.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.tvSearch.visibility = View.GONE
                if (view.text != "") {
                    showBeanList.clear()
                    // A model matches when its application field contains the typed text as a
                    // case-sensitive substring.
                    itemBeanList.forEachIndexed { index, hotModelItemBean ->
                        if (hotModelItemBean.application.contains(view.text)) {
                            showBeanList.add(hotModelItemBean)
                        }
                    }
                    binding.rvHotModel.setModels(showBeanList)
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
    }

    private fun initRv() {
        binding.rvHotModel.grid(2).setup {
            addType<HotModelItemBean>(R.layout.item_hotmodel_group_search)
            onBind {
                Glide.with(mContext).load(getModel<HotModelItemBean>().cover).into(findView<ImageView>(R.id.ivCover))
                findView<TextView>(R.id.tvName).text = getModel<HotModelItemBean>().application
                findView<TextView>(R.id.tvDes).text = getModel<HotModelItemBean>().description
            }
            onClick(R.id.item) {
                val intent = Intent(mContext, TextScriptActivity::class.java)
                // The model id travels under the key tab_id, not under a model-specific key.
                intent.putExtra("tab_id", getModel<HotModelItemBean>().id)
                intent.putExtra("model_name", getModel<HotModelItemBean>().application)
                intent.putExtra("description", getModel<HotModelItemBean>().description)
                startActivity(intent)
            }
        }
    }

    private fun getModelData() {
        lifecycleScope.launch {
            flow {
                // flowOn moves only this request onto the IO dispatcher, while collect runs on the
                // lifecycle scope's main thread.
                emit(RetrofitClient.api.getHotModelList(Constant.SOFT))
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    // Failures are only logged, so the grid stays empty and the user sees no
                    // error.
                    QxqLogUtil.e(TAG, it.toString())
                }
                .collect {
                    if (it.data != null) {
                        // Flattens two levels: each top group's childs are subclasses whose own
                        // childs are the items. For example, two groups of three subclasses with
                        // two items each give 12 items.
                        it.data?.forEach { hotModelBean ->
                            hotModelBean.childs.forEach { subClassBean ->
                                itemBeanList.addAll(subClassBean.childs)
                            }
                        }
                        // Show at most the first 8 models initially
                        for (i in 0 until minOf(8, itemBeanList.size)) {
                            // minOf caps the first view: with 12 items the grid starts with 8, and
                            // with 5 items it shows all 5.
                            showBeanList.add(itemBeanList[i])
                        }
                        binding.rvHotModel.setModels(showBeanList)
                    }
                }
        }
    }
}
