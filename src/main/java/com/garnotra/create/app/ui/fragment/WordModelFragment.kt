/*
 * Shows a row of keyword tabs above a paged list of document templates and reloads the list
 * whenever the selected tab changes. The selected tab's index lives in mPosition; the tab adapter
 * reads it to pick each tab's style, and the refresh handler reads it to choose the keyword sent
 * with each page request. The tabs must be filled before the first refresh, because the request
 * reads the keyword from the tab adapter's models. Tapping a list item opens a detail screen with
 * that item's fields.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.dylanc.longan.getCompatDrawable
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.WordListBean
import com.garnotra.create.app.databinding.FragmentWordModelBinding
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor
import com.garnotra.create.app.ui.activity.WordDetailActivity
import com.garnotra.create.app.util.StatisticsUtil
import com.rallalio.baselib.base.BaseFragment
import com.qxq.utils.QxqLogUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class WordModelFragment : BaseFragment<FragmentWordModelBinding>(FragmentWordModelBinding::inflate) {
    private var isVip: Boolean = false
    /**
     * Index of the selected tab; 0 selects the first keyword when the fragment starts.
     */
    var mPosition = 0
    val TAG = "WordModelFragment"
    private var mTabList = mutableListOf<String>()
    override fun initView() {
        initRv()
    }

    override fun initData() {
        getWordKeywords()
    }

    private fun initRv() {
        // The tabs wrap onto new rows left to right, so the eight labels fit without horizontal
        // scrolling.
        binding.rvKeywords.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }

        binding.rvKeywords.setup {
            addType<String>(R.layout.item_word_keywords)
            onBind {
                // Only the tab whose position equals mPosition gets the clicked background and
                // white text; every other tab is reset to the normal style, so recycled views
                // never keep a stale highlight.
                if (modelPosition == mPosition) {
                    findView<TextView>(R.id.tv_keywords).run {
                        text = getModel<String>()
                        background = getCompatDrawable(R.drawable.shape_keywords_bt_click)
                        setTextColor(resources.getColor(R.color.white, null))
                    }
                } else {
                    findView<TextView>(R.id.tv_keywords).run {
                        text = getModel<String>()
                        setTextColor(resources.getColor(R.color.color_666666, null))
                        background = getCompatDrawable(R.drawable.shape_keywords_bt_normal)
                    }
                }
            }
            onClick(R.id.tv_keywords) {
                // Tapping the tab that is already selected does nothing, so it never triggers a
                // needless reload.
                if (mPosition == modelPosition) return@onClick
                val oldPosition = mPosition
                mPosition = modelPosition
                // Only the old and new tabs are rebound instead of the whole list, and mPosition
                // is updated first so onBind styles both correctly.
                this@setup.notifyItemChanged(oldPosition)
                this@setup.notifyItemChanged(mPosition)
                // This runs the onRefresh handler below, which reads the new mPosition and loads
                // page one for the new keyword.
                binding.refreshLayout.autoRefresh()

            }
        }


        binding.rvMaterial.linear().setup {
            addType<WordListBean.ItemBean>(R.layout.item_word_list)
            onBind {
                Glide.with(requireContext()).load(getModel<WordListBean.ItemBean>().thumbnail).into(findView<ImageView>(R.id.cover))
                findView<TextView>(R.id.title).text = getModel<WordListBean.ItemBean>().title
                findView<TextView>(R.id.summary).text = getModel<WordListBean.ItemBean>().summary
            }
            onClick(R.id.item) {
                // Records a click event before opening the detail screen.
                StatisticsUtil.onClickStatistics(requireContext(),"10032")
                startActivity(
                    Intent(requireContext(), WordDetailActivity::class.java).apply {
                        // The item's page URL, title, tab name, id and document URL are passed as
                        // string or id extras under these keys.
                        putExtra("html_url", getModel<WordListBean.ItemBean>().html_url)
                        putExtra("title", getModel<WordListBean.ItemBean>().title)
                        putExtra("tab_name", getModel<WordListBean.ItemBean>().tab_name)
                        putExtra("sole_id", getModel<WordListBean.ItemBean>().id)
                        putExtra("word_url",getModel<WordListBean.ItemBean>().docx_url)
                    }
                )
            }
            binding.refreshLayout.onRefresh {
                // The tabs are marked disabled while a request is in flight. onCompletion turns
                // them back on after success and after failure alike.
                binding.rvKeywords.isEnabled = false
                lifecycleScope.launch {
                    // The call runs on the IO dispatcher through flowOn. Each request asks for 20
                    // items of page index for the selected keyword, and the response goes through
                    // the decrypt interceptor. If the tab models are null, the keyword sent is
                    // null.
                    flow {
                        emit(
                            RetrofitClient.getApiWithInterceptor(
                                ResponseDecryptInterceptor()
                            ).getWordList( Constant.SOFT,
                                index,
                                20,
                                binding.rvKeywords.models?.get(mPosition) as? String,
                                null
                            )

                        )
                    }.flowOn(Dispatchers.IO)
                        .catch { e ->
                            QxqLogUtil.e(TAG, e.toString())
                            // A thrown error is logged and ends the refresh or load as failed, so
                            // the refresh indicator stops.
                            binding.refreshLayout.finish(false)
                        }.onCompletion {
                            binding.rvKeywords.isEnabled = true
                        }.collect {
                            // A response with null data adds nothing and ends the load as failed.
                            it.data?.let {
                                QxqLogUtil.e(TAG, it.total.toString())
                                addData(it.list) {
                                    val remainder = it.total % 20
                                    // A partial last page counts: with total 45 there are 3
                                    // pages, so more pages are offered while index is below 3.
                                    index < it.total / 20 + if (remainder > 0) 1 else 0
                                }
                            } ?: binding.refreshLayout.finish(false)
                        }
                }

            }
        }
    }


    private fun getWordKeywords() {
        // Fixed tab labels: mTabList is replaced with this list, and setModels gives it to the tab
        // adapter.
        mTabList = arrayListOf(
            "工作总结",
            "行政公文",
            "工作计划",
            "合同范本",
            "心得体会",
            "演讲稿",
            "广告词",
            "策划书"

        )
        binding.rvKeywords.setModels(mTabList)
        // Called after setModels so the first request finds a keyword at mPosition.
        binding.refreshLayout.refresh()
    }
}
