/*
 * Shows one home tab's entries as a two-column staggered grid and opens a writing detail screen
 * when an entry is tapped. newInstance packs a HomeTitleBean and a statistics tag into the
 * fragment arguments. initView then calls initRv, which reads the bean back, reorders its kinds
 * list for the recommended tab and binds that list to the recycler view. A tap records a
 * statistics event and passes through Utils.loginJudgement, then fetches the entry's details on
 * the IO dispatcher and starts WriteDetailActivity with the result.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.app.statistics.AppStatistics
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.HomeTitleBean
import com.garnotra.create.app.bean.HomeTitleItemBean
import com.garnotra.create.app.databinding.FragmentHomeContentBinding
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor
import com.garnotra.create.app.ui.activity.WriteDetailActivity
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.base.BaseFragment
import com.qxq.utils.QxqLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 *
 * Description: 首页
 */

class HomeContentFragment :
    BaseFragment<FragmentHomeContentBinding>(FragmentHomeContentBinding::inflate) {

    val TAG = "HomeContentFragment"

    /**
     * Resolved from the arguments on first use; falls back to "work" when the arguments or the key
     * are missing.
     */
    private val statisticsParam: String by lazy {
        arguments?.getString("statistics_param") ?: "work"
    }

    companion object {
        fun newInstance(
            param: HomeTitleBean,
            statisticsParam: String,
        ): HomeContentFragment {
            val fragment = HomeContentFragment()
            val bundle = Bundle()
            bundle.putString("statistics_param", statisticsParam)
            // initRv reads the bean back under this same key.
            bundle.putSerializable("home_content", param)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        initRv()
    }

    override fun initData() {

    }

    private fun initRv() {
        arguments?.let {
            // The class-typed getSerializable overload exists only from API 33. Older releases use
            // the untyped call with a safe cast, so a value of the wrong type yields null instead
            // of throwing.
            val homeContent =
                if (Build.VERSION.SDK_INT >= 33) it.getSerializable(
                    "home_content",
                    HomeTitleBean::class.java,
                ) else {
                    it.getSerializable("home_content") as? HomeTitleBean
                }
            // With no bean, the models are never set and the list stays empty.
            homeContent?.run {
                // In the recommended tab, move the work summary entry to the front
                if (type == "推荐") {
                    // removeAt returns the removed item, which the next step reinserts at index 0,
                    // so [A, B, work summary] becomes [work summary, A, B]. With no match,
                    // indexOfFirst gives -1, takeIf yields null and the list is left unchanged.
                    kinds.indexOfFirst { it.name == "工作总结" }
                        .takeIf { it >= 0 }
                        ?.let {
                            kinds.removeAt(it)
                        }?.let {
                            kinds.add(0, it)
                        }
                }
                binding.rvContent.staggered(2).setup {
                    addType<HomeTitleItemBean> {
                        // Only the work summary entry gets the first-card layout, so after the
                        // reorder it heads the grid in the recommended tab.
                        if (this.name == "工作总结") {
                            R.layout.item_home_content_first
                        } else {
                            R.layout.item_home_content
                        }
                    }
                    onBind {
                        // Only the regular layout is filled in this callback; the first-card
                        // layout receives no text or background here.
                        when (itemViewType) {
                            R.layout.item_home_content -> {
                                findView<TextView>(R.id.name).text =
                                    getModel<HomeTitleItemBean>().name
                                findView<TextView>(R.id.intro).text =
                                    getModel<HomeTitleItemBean>().intro
                                // Backgrounds alternate by list position: positions 0 and 2 get
                                // blue, and positions 1 and 3 get green.
                                if (modelPosition % 2 == 0) {
                                    findView<ImageView>(R.id.itemBg).setImageResource(R.mipmap.bg_home_content_blue)
                                } else {
                                    findView<ImageView>(R.id.itemBg).setImageResource(R.mipmap.bg_home_content_green)
                                }
                            }
                        }
                    }
                    onClick(R.id.rootItem) {
                        AppStatistics.statistics(requireContext(), "main", statisticsParam)
                        // The fetch sits inside the callback handed to loginJudgement, so it runs
                        // only when that helper invokes it. The statistics event above is recorded
                        // either way.
                        Utils.loginJudgement(requireContext(), statisticsParam) {
                            // Running in the fragment's lifecycleScope cancels the request if the
                            // fragment is destroyed.
                            lifecycleScope.launch {
                                // flowOn moves only the network call to IO, so collect and
                                // startActivity stay on the scope's main dispatcher.
                                flow {
                                    emit(
                                        RetrofitClient.getApiWithInterceptor(
                                            ResponseDecryptInterceptor(),
                                        ).getWriterDetails(
                                            Constant.SOFT, getModel<HomeTitleItemBean>().id,
                                        ),
                                    )
                                }.flowOn(Dispatchers.IO)
                                    .catch { e ->
                                        QxqLogUtil.e(
                                            TAG,
                                            "cause:${e.cause ?: ""},message:${e.message ?: ""}",
                                        )
                                    }.collect {
                                        // On an error, catch logs it and the flow completes
                                        // without emitting, so no screen opens.
                                        startActivity(
                                            Intent(
                                                this@HomeContentFragment.context,
                                                WriteDetailActivity::class.java,
                                            ).apply {
                                                putExtra("statistics_param", statisticsParam)
                                                // The response's data field travels to
                                                // WriteDetailActivity under the write_params key.
                                                putExtra("write_params", it.data)
                                            },
                                        )
                                    }
                            }
                        }
                    }
                }.models = kinds
            }
        }
    }
}
