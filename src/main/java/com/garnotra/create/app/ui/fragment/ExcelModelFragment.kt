/*
 * Shows a four-column grid of keyword tabs above a two-column grid of materials that loads page by
 * page and refreshes on pull, filtered by the selected keyword. getData fetches the keywords once,
 * fills the tab grid and starts the first refresh. Each refresh reads keywordsList at mPosition to
 * request one page of materials. Tapping a tab moves mPosition, redraws the old and new tabs and
 * reloads the list. The tab binder, tab click handler and refresh callback all share mPosition and
 * keywordsList.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.toast
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.KeywordsBean
import com.garnotra.create.app.bean.MaterialBean
import com.garnotra.create.app.databinding.FragmentExcelModelBinding
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.ui.activity.PPTExcelDetailActivity
import com.garnotra.create.app.util.StatisticsUtil
import com.rallalio.baselib.base.BaseFragment
import com.rallalio.baselib.extend.setLeftDrawable
import com.qxq.utils.QxqLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ExcelModelFragment : BaseFragment<FragmentExcelModelBinding>(FragmentExcelModelBinding::inflate) {
    /**
     * Index of the selected keyword in keywordsList. It starts at 0, so the first keyword is
     * highlighted and used by the first refresh.
     */
    var mPosition = 0
    private var TAG = "ExcelModelFragment"
    /**
     * Filled only by getData and read by index in the refresh callback. It stays empty if the
     * keyword request fails or returns no list.
     */
    private val keywordsList = mutableListOf<KeywordsBean.ItemBean>()
    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        getData()
    }

    private fun initRecyclerView() {
        binding.rvKeywords.grid(4).setup {
            addType<KeywordsBean.ItemBean>(R.layout.item_keywords)
            onBind {
                // Both branches set text, colour and background, so a recycled view never keeps
                // the highlighted style of another position.
                if (modelPosition == mPosition) {
                    findView<TextView>(R.id.tv_keywords).apply {
                        text = getModel<KeywordsBean.ItemBean>().name
                        background = getCompatDrawable(R.drawable.shape_keywords_bt_click)
                        setTextColor(resources.getColor(R.color.white, null))
                    }
                } else {
                    findView<TextView>(R.id.tv_keywords).apply {
                        text = getModel<KeywordsBean.ItemBean>().name
                        setTextColor(resources.getColor(R.color.color_666666, null))
                        background = getCompatDrawable(R.drawable.shape_keywords_bt_normal)
                    }
                }
            }
            // Tapping the tab that is already selected does nothing. Otherwise only the two
            // affected items rebind: moving from 0 to 2 redraws items 0 and 2. autoRefresh then
            // reloads the material list for the new keyword.
            onClick(R.id.tv_keywords) {
                if (mPosition == modelPosition)
                    return@onClick
                val oldPosition = mPosition
                mPosition = modelPosition
                notifyItemChanged(oldPosition)
                notifyItemChanged(mPosition)
                binding.refreshLayout.autoRefresh()
            }
        }
        binding.rvMaterial.grid(2).setup {
            addType<MaterialBean.ItemBean>(R.layout.item_ppt_excel)
            onBind {

                Glide.with(requireContext())
                    .load(getModel<MaterialBean.ItemBean>().cover)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(findView<ImageView>(R.id.iv_material_cover))
                findView<TextView>(R.id.tv_material_name).text = getModel<MaterialBean.ItemBean>().title
                // The Excel icon is set on every bind, whatever the item's data.
                findView<TextView>(R.id.tv_material_name).setLeftDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.mipmap.ic_excel,
                        null
                    )
                )
            }

            // Records a click statistic, then opens the detail screen with the item's id and a
            // material type of 3, the same type used in both list requests.
            onClick(R.id.item) {
                StatisticsUtil.onClickStatistics(requireContext(), "10034")
                startActivity(
                    Intent(
                        requireContext(),
                        PPTExcelDetailActivity::class.java
                    ).putExtra("material_id", getModel<MaterialBean.ItemBean>().id).putExtra("material_type", 3)
                )
            }
            binding.refreshLayout.onRefresh {
                // Keywords load asynchronously, so a refresh fired before they arrive would index
                // an empty list; it ends as failed here and the page stays empty until getData
                // triggers the first refresh.
                if (keywordsList.isEmpty()) {
                    binding.refreshLayout.finish(false)
                    return@onRefresh
                }
                QxqLogUtil.e(TAG, "index:$index")
                // The request runs on Dispatchers.IO through flowOn, while collecting, and so
                // touching the layout, stays on the lifecycle scope's thread. Each call asks for
                // 20 items at the layout's current index for the selected keyword.
                lifecycleScope.launch {
                    flow {
                        emit(
                            RetrofitClient.api.getMaterialList(
                                Constant.SOFT,
                                3,
                                keywordsList[mPosition].id,
                                null,
                                20,
                                index
                            )
                        )
                    }.flowOn(Dispatchers.IO)
                        .catch { e ->
                            QxqLogUtil.e(TAG, e.toString())
                            // A network or parsing error only logs and marks the load as failed.
                            // Unlike getData, it shows no toast.
                            binding.refreshLayout.finish(false)
                        }
                        .collect {
                            // A response without data adds nothing and ends the load as failed.
                            it.data?.let {
                                // More pages remain while the current index is below the last page
                                addData(it.list, hasMore = { index < it.lastpage })
                                QxqLogUtil.e(TAG, "add_data_index:$index")
                            } ?: binding.refreshLayout.finish(false)
                        }
                }
            }
        }
    }

    /**
     * Loads keywords for type 3. On error it logs and shows a toast, and no refresh is ever
     * started. If the response has no data or no list, nothing happens at all. New entries are
     * appended to keywordsList, not replaced.
     */
    private fun getData() {
        lifecycleScope.launch {
            flow {
                emit(RetrofitClient.api.getKeywordsList(Constant.SOFT, 3))
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    QxqLogUtil.e(TAG, e.toString())
                    e.printStackTrace()
                    toast(getString(R.string.error_msg))
                }
                .collect {
                    it.data?.list?.let { it1 ->
                        keywordsList.addAll(it1)
                        binding.rvKeywords.setModels(keywordsList)
                        // Runs only after addAll, so the empty-list guard in onRefresh passes and
                        // the first keyword's materials load.
                        binding.refreshLayout.refresh()
                    }
                }
        }
    }
}
