/*
 * Shows a four-column grid of keyword chips above a two-column grid of material cards that loads
 * in pages. initData fetches the keywords on the IO dispatcher, moves one of them to the end,
 * binds them and starts a refresh. The refresh handler then requests a page of materials for the
 * keyword at mPosition. Tapping a chip changes mPosition, redraws the old and new chips and
 * refreshes again, while tapping a card opens PPTExcelDetailActivity. keywordsList and mPosition
 * are shared by the chip grid and the refresh handler, so no page can load until the keywords are
 * in.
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
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.KeywordsBean
import com.garnotra.create.app.bean.MaterialBean
import com.garnotra.create.app.databinding.FragmentPptModelBinding
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.ui.activity.PPTExcelDetailActivity
import com.garnotra.create.app.util.StatisticsUtil
import com.rallalio.baselib.base.BaseFragment
import com.rallalio.baselib.extend.setLeftDrawable
import com.qxq.utils.QxqLogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PPTModelFragment : BaseFragment<FragmentPptModelBinding>(FragmentPptModelBinding::inflate) {
    private var isVip: Boolean = false
    /**
     * Index into keywordsList of the selected chip. It starts at 0, so the first keyword after
     * reordering is selected first, and it is read both for highlighting and for the page request.
     */
    var mPosition = 0

    var TAG = "PPTModelFragment"

    /**
     * Filled by getData and read by the refresh handler, which takes the id of the entry at
     * mPosition.
     */
    val keywordsList = mutableListOf<KeywordsBean.ItemBean>()

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        isVip = FufeiCommonDataUtil.isVip(requireContext())
        getData()
    }

    /**
     * Both grids are set up here, and the material grid also wires the refresh handler that the
     * chip clicks and getData trigger.
     */
    private fun initRecyclerView() {
        binding.rvKeywords.grid(4).setup {
            addType<KeywordsBean.ItemBean>(R.layout.item_keywords)
            onBind {
                // Both branches set the text, colour and background, because a rebound view may
                // still carry the other style from a previous position.
                if (modelPosition == mPosition) {
                    findView<TextView>(R.id.tv_keywords).apply {
                        text = getModel<KeywordsBean.ItemBean>().name
                        background = this.getCompatDrawable(R.drawable.shape_keywords_bt_click)
                        setTextColor(this.resources.getColor(R.color.white,null))
                    }
                } else {
                    findView<TextView>(R.id.tv_keywords).apply {
                        text = getModel<KeywordsBean.ItemBean>().name
                        setTextColor(this.resources.getColor(R.color.color_666666,null))
                        background = this.getCompatDrawable(R.drawable.shape_keywords_bt_normal)
                    }
                }
            }
            onClick(R.id.tv_keywords) {
                // Tapping the chip that is already selected neither rebinds nor reloads.
                if (mPosition == modelPosition) return@onClick
                val oldPosition = mPosition
                mPosition = modelPosition
                // Both rows are rebound so that exactly one chip stays highlighted; moving from 0
                // to 3 rebinds rows 0 and 3.
                notifyItemChanged(oldPosition)
                notifyItemChanged(modelPosition)
                // Reloads the material list from the first page, now using the new keyword's id.
                binding.refreshLayout.autoRefresh()
            }
        }
        binding.rvMaterial.grid(2).setup {
            addType<MaterialBean.ItemBean>(R.layout.item_ppt_excel)

            onBind {
                findView<ImageView>(R.id.iv_material_cover).run {
                    Glide.with(requireContext())
                        .load(getModel<MaterialBean.ItemBean>().cover)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(this)
                }
                findView<TextView>(R.id.tv_material_name).apply {
                    text = getModel<MaterialBean.ItemBean>().title
                    setLeftDrawable(this, ResourcesCompat.getDrawable(this@PPTModelFragment.resources,R.mipmap.ic_ppt,null))
                }
            }

            // A statistics click event is recorded before the detail screen opens with the
            // material id and type 1.
            onClick(R.id.item) {
                StatisticsUtil.onClickStatistics(requireContext(), "10033")
                startActivity(
                    Intent(requireContext(), PPTExcelDetailActivity::class.java)
                        .putExtra("material_id", getModel<MaterialBean.ItemBean>().id)
                        .putExtra("material_type", 1)
                )
            }

            binding.refreshLayout.onRefresh {
                // Refreshing ends as failed until the keywords have loaded, because each page
                // request sends the id of the selected keyword.
                keywordsList.takeIf { !it.isNullOrEmpty() }?.run {
                    lifecycleScope.launch {
                        flow {
                            // The request asks for 20 items per page, and index is the page number
                            // tracked by the refresh layout.
                            emit(
                                RetrofitClient.api.getMaterialList(
                                    Constant.SOFT,
                                    1,
                                    get(mPosition).id,
                                    null,
                                    20,
                                    index
                                )
                            )
                        }.flowOn(Dispatchers.IO)
                            .catch {
                                // A failed request ends the refresh as failed, so the loading
                                // indicator stops instead of hanging.
                                QxqLogUtil.e(TAG, it.toString())
                                binding.refreshLayout.finish(false)
                            }
                            .collect {
                                it.data?.run {
                                    // The lambda tells the layout whether more pages exist. For
                                    // example, index 2 with lastpage 5 allows loading more, while
                                    // index 5 ends it.
                                    addData(list) { index < lastpage }
                                    QxqLogUtil.e(TAG, "add_data_index:$index")
                                } ?: binding.refreshLayout.finish(false)
                            }
                    }
                } ?: binding.refreshLayout.finish(false)
            }
        }
    }

    /**
     * Loads the keyword list once. Materials are only requested after it succeeds, through the
     * refresh at the end.
     */
    private fun getData() {
        lifecycleScope.launch {
            flow {
                emit(RetrofitClient.api.getKeywordsList(Constant.SOFT, 1))
            }.flowOn(Dispatchers.IO)
                .catch {
                    QxqLogUtil.e(TAG, it.toString())
                    it.printStackTrace()
                    // On failure keywordsList stays empty, so any later refresh ends at once as
                    // failed.
                    toast(getString(R.string.error_msg))
                }
                .collect {
                    it.data?.run {
                        list?.run {
                            keywordsList.addAll(this)
                            /*把第六个分类移到最后*/
                            val otherItem = keywordsList[5]
                            keywordsList.removeAt(5)
                            keywordsList.add(otherItem)

                            binding.rvKeywords.setModels(keywordsList)
                            // The refresh is started only after the models are set, so the first
                            // page uses the keyword at mPosition 0.
                            binding.refreshLayout.refresh()
                        }
                    }
                }
        }
    }
}
