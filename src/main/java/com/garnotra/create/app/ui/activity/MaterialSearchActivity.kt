/*
 * Shows a search screen for one kind of material, chosen by the "material_type" extra, with a
 * flexbox list of preset keywords above a result list. Type 2 shows results as a linear list of
 * word items with the search word highlighted, and every other type shows them as a two-column
 * grid. Search text goes through a debounced text-change flow that stores the word and triggers
 * the refresh layout. The refresh layout's onRefresh handler then fetches pages of 20 and hands
 * them to addData.
 */
package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.dylanc.longan.getCompatDrawable
import com.google.android.flexbox.FlexboxLayoutManager
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.MaterialBean
import com.garnotra.create.app.bean.WordListBean
import com.garnotra.create.app.databinding.ActivityMaterialSearchBinding
import com.garnotra.create.app.extend.textChangeFlow
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor
import com.garnotra.create.app.util.StatisticsUtil
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.extend.setLeftDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * 素材搜索界面
 */
class MaterialSearchActivity : BaseActivity<ActivityMaterialSearchBinding>(ActivityMaterialSearchBinding::inflate) {

    private val TAG = "MaterialSearchActivity"

    /**
     * Read once, on first use, with a default of 0. Type 0 and any other unknown value get no
     * keywords and a grid list, and their requests use category 3.
     */
    private val mType: Int by lazy { intent.getIntExtra("material_type", 0) }

    private var isVip = false
    /**
     * Holds the last non-blank word passed on by the debounced flow. The type 2 request and the
     * highlighting in onBind read this field, while the grid request reads the edit text directly.
     */
    var mSearchWord = ""

    override fun initView() {
        initRv()
        initTextChangeFlow()
        binding.btBack.setOnClickListener { finish() }
    }

    override fun initData() {
        isVip = FufeiCommonDataUtil.isVip(mContext)
        getData()
    }

    private fun initRv() {
        //搜索关键词
        binding.rvKeyword.layoutManager = FlexboxLayoutManager(mContext)
        binding.rvKeyword.setup {
            addType<String>(R.layout.item_word_keywords)
            onBind {
                findView<TextView>(R.id.tv_keywords).text = getModel<String>()
                findView<TextView>(R.id.tv_keywords).background = getCompatDrawable(R.drawable.shape_eef2f8_25r)
            }
            // Only fills the search box, so the search itself starts through the text-change flow,
            // not from this click.
            onClick(R.id.tv_keywords) {
                binding.etSearch.setText(getModel<String>())
            }
        }

        //材料类型结果
        if (mType == 2) {
            binding.rvResult.linear().setup {
                addType<WordListBean.ItemBean>(R.layout.item_word_list)
                onBind {

                    // The colour tag closes the dark font, wraps the word in red and reopens the
                    // dark font. For example, title "工作报告模板" with word "报告" becomes <font
                    // color='#333333'>工作</font><font color='#EA4949'>报告</font><font
                    // color='#333333'>模板</font>.
                    val tag = "<font color='${"#333333"}'>${getModel<WordListBean.ItemBean>().title}</font>"
                    val colorTag = "</font><font color='${"#EA4949"}'>$mSearchWord</font><font color='${"#333333"}'>"
                    // 搜索词按字面匹配，避免特殊字符被当作正则
                    var string = Regex.fromLiteral(mSearchWord).replace(tag, Regex.escapeReplacement(colorTag))

                    Glide.with(mContext)
                        .load(getModel<WordListBean.ItemBean>().thumbnail)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(findView<ImageView>(R.id.cover))

                    // Legacy HTML mode turns the font tags into coloured spans on the title.
                    findView<TextView>(R.id.title).text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // The summary gets the same split-and-recolour treatment as the title.
                    val summaryStr = "<font color='${"#333333"}'>${getModel<WordListBean.ItemBean>().summary}</font>"
                    string = Regex.fromLiteral(mSearchWord).replace(summaryStr, Regex.escapeReplacement(colorTag))
                    findView<TextView>(R.id.summary).text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                onClick(R.id.item) {
                    val intent = Intent(mContext, WordDetailActivity::class.java)
                    intent.putExtra("html_url", getModel<WordListBean.ItemBean>().html_url)
                    intent.putExtra("title", getModel<WordListBean.ItemBean>().title)
                    startActivity(intent)
                }
            }
        } else {
            binding.rvResult.grid(2).setup {
                addType<MaterialBean.ItemBean>(R.layout.item_ppt_excel)
                onBind {
                    Glide.with(mContext)
                        .load(getModel<MaterialBean.ItemBean>().cover).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(findView<ImageView>(R.id.iv_material_cover))
                    findView<TextView>(R.id.tv_material_name).text = getModel<MaterialBean.ItemBean>().title
                    // Type 1 gets the PPT icon, and every other type, including 3 and unknown
                    // values, gets the Word icon.
                    findView<TextView>(R.id.tv_material_name).setLeftDrawable(ResourcesCompat.getDrawable(resources, if (mType == 1) R.mipmap.ic_ppt else R.mipmap.ic_word, null))

                }

                onClick(R.id.item) {
                    val intent = Intent(mContext, PPTExcelDetailActivity::class.java)
                    intent.putExtra("material_id", getModel<MaterialBean.ItemBean>().id)
                    intent.putExtra("material_type", mType)
                    startActivity(intent)
                }
            }
        }
        // index is the page number kept by the refresh layout. The lambda given to addData decides
        // whether another page may be loaded.
        binding.refreshLayout.onRefresh {
            lifecycleScope.launch {
                if (mType == 2) {
                    flow {
                        // Word results go through a client with the decrypting interceptor and use
                        // the stored mSearchWord.
                        emit(RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor()).getWordList(Constant.SOFT, index, 20, null, mSearchWord))
                    }.flowOn(Dispatchers.IO)
                        .catch {
                            // Any exception in the request ends the refresh as failed. A null data
                            // field further down ends it the same way.
                            binding.refreshLayout.finish(false)
                        }
                        .collect { bean ->
                            bean.data?.let {
                                addData(it.list) {
                                    // Ceiling of total over the page size of 20. A total of 41
                                    // gives 3 pages, and a total of 40 gives 2, so loading stops
                                    // once index reaches that count.
                                    val lastpage = if (it.total % 20 == 0) it.total / 20 else it.total / 20 + 1
                                    index < lastpage
                                }
                            } ?: binding.refreshLayout.finish(false)
                        }
                } else {
                    lifecycleScope.launch {
                        flow {
                            // The text is read when the request runs, so it can differ from
                            // mSearchWord if the box changed after the debounce.
                            val searchWord = binding.etSearch.text.toString()
                            // Type 1 requests category 1, and every other type requests category
                            // 3.
                            emit(RetrofitClient.api.getMaterialList(Constant.SOFT, if (mType == 1) 1 else 3, null, searchWord, 20, index))
                        }.flowOn(Dispatchers.IO)
                            .catch {
                                binding.refreshLayout.finish(false)
                            }
                            .collect { bean ->
                                bean.data?.let {
                                    addData(it.list) {
                                        // This branch trusts the page count sent by the server
                                        // instead of working it out from a total.
                                        index < it.lastpage
                                    }
                                } ?: binding.refreshLayout.finish(false)
                            }

                    }

                }
            }
        }
    }

    /**
     * Picks six preset keywords for types 1 to 3 and sends one statistics event for that type. Any
     * other type shows an empty keyword list and sends no event.
     */
    private fun getData() {
        val data = when (mType) {
            1 -> {
                arrayListOf("工作总结", "教育教学", "述职报告", "述职竞聘", "毕业旅行", "商业计划书")
            }
            2 -> {
                arrayListOf("学生评语", "工作报告", "思想报告", "公文写作", "讲话稿", "策划书")
            }
            3 -> {
                arrayListOf("财务会计", "市场营销", "教育培训", "人事管理", "行政管理", "产品运营")
            }
            else -> {
                arrayListOf<String>()
            }
        }
        // Needs the adapter that initRv set up on rvKeyword.
        binding.rvKeyword.setModels(data)
        when (mType) {
            1 -> {
                StatisticsUtil.onClickStatistics(mContext, "10036")
            }
            2 -> {
                StatisticsUtil.onClickStatistics(mContext, "10035")
            }
            3 -> {
                StatisticsUtil.onClickStatistics(mContext, "10037")
            }
        }
    }

    /**
     * Builds a flow that reads the box's current text only when collected.
     */
    fun resultFlow() = flow {
        emit(binding.etSearch.text.toString())
    }

    @OptIn(FlowPreview::class)
    private fun initTextChangeFlow() {
        lifecycleScope.launch {
            val flow = binding.etSearch.textChangeFlow()
            // Blank input is dropped before the 800 ms debounce. transformLatest then re-reads the
            // text and cancels any earlier read still in progress.
            flow.filter { it.trim().isNotEmpty() }
                .debounce(800L)
                .transformLatest { emitAll(resultFlow()) }
                .flowOn(Dispatchers.IO)
                .collect { it ->
                    if (it.isNotEmpty()) {
                        mSearchWord = it
                        // Starts the onRefresh handler, which loads the first page for the new
                        // word.
                        binding.refreshLayout.autoRefresh()
                    }
                }
        }

    }

}
