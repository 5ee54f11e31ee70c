/*
 * Loads the home screen's title list from the network and builds a title strip plus a pager of
 * content pages from it. getData makes the request inside the fragment's lifecycle scope, logs any
 * failure, and passes a result with non-null data to initRv. initRv binds the titles to the list
 * and creates one HomeContentFragment per title. titleIndex is shared by the bind and click
 * handlers to mark the selected title.
 */
package com.garnotra.create.app.ui.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.app.statistics.AppStatistics
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dylanc.longan.getCompatColor
import com.dylanc.longan.getCompatDrawable
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.HomeTitleBean
import com.garnotra.create.app.databinding.FragmentHomeBinding
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.bean.BaseBean
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor
import com.rallalio.baselib.base.BaseFragment
import com.rallalio.baselib.extend.initFragment
import com.qxq.utils.QxqLogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {
    val TAG = "HomeFragment"
    /**
     * initRv picks a key by title position, so the response may hold at most as many titles as
     * this list has entries.
     */
    private val statisticsList: ArrayList<String> = arrayListOf(
        "recommend",
        "work",
        "report",
        "paper",
        "study",
        "speech",
        "document",
        "create",
        "tool",
        "media",
        "life",
        "end",
        "letter",
    )
    /**
     * Starts at 0, so the first title is highlighted, matching the pager's first page.
     */
    var titleIndex = 0

    override fun initView() {
        AppStatistics.statistics(requireContext(), "application", "main")
        QxqLogUtil.e("11111", "HomeFragment")
        setListener()
    }

    override fun initData() {
        getData()
    }

    private fun setListener() {

    }

    fun initRv(resultData: BaseBean<List<HomeTitleBean>>) {
        binding.rvTypeTitle.linear().setup {
            addType<HomeTitleBean> { R.layout.item_home_title }
            onBind {
                val model = getModel<HomeTitleBean>()
                findView<TextView>(R.id.txtTitle).text = model.type
                if (titleIndex == modelPosition) {
                    findView<TextView>(R.id.txtTitle).setTextColor(getCompatColor(R.color.black))
                    findView<TextView>(R.id.txtTitle).setBackground(getCompatDrawable(R.drawable.shape_white_15r_stroke))
                } else {
                    findView<TextView>(R.id.txtTitle).setTextColor(getCompatColor(R.color.color_646F82))
                    // Rows are recycled, so unselected rows must clear the highlight they may
                    // still carry.
                    findView<TextView>(R.id.txtTitle).setBackground(null)
                }
            }
            // titleIndex is set before notifyDataSetChanged so the rebind repaints the highlight;
            // tapping the third title sets it to 2 and shows page 2.
            R.id.txtTitle.onClick {
                titleIndex = modelPosition
                binding.vpContent.currentItem = modelPosition
                notifyDataSetChanged()
            }
        }.models = resultData.data
        val fragmentList = ArrayList<Fragment>()
        resultData.data?.forEachIndexed { index, datum ->
            fragmentList.add(HomeContentFragment.newInstance(datum, statisticsList[index]))
        }
        // With swiping off, only title clicks change the page, which keeps titleIndex in step with
        // the pager.
        binding.vpContent.isUserInputEnabled = false //禁止滑动
        binding.vpContent.initFragment(childFragmentManager, lifecycle, fragmentList)
    }

    /**
     * 获取接口数据
     */
    private fun getData() {
        lifecycleScope.launch {
            flow {
                // flowOn(Dispatchers.IO) runs this request off the main thread, while collect runs
                // in the launching scope.
                val api = RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor())
                    .getHomeTitleList(Constant.SOFT)
                emit(api)
            }.flowOn(Dispatchers.IO)
                .catch {
                    QxqLogUtil.e(TAG, "cause:${it?.cause ?: ""},message:${it?.message ?: ""}")
                }.collect {
                    // Null data builds nothing, leaving the list and pager empty.
                    if (it?.data!=null){
                        initRv(it)
                    }
                }
        }
    }
}
