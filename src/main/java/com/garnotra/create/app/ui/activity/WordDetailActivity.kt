package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.dylanc.longan.TAG
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.toast
import com.hjq.bar.OnTitleBarListener
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.DaoStatus
import com.garnotra.create.app.bean.WordListBean
import com.garnotra.create.app.bean.WordListBean.ItemBean
import com.garnotra.create.app.databinding.ActivityWordDetailBinding
import com.garnotra.create.app.db.bean.CollectEntity
import com.garnotra.create.app.db.bean.DownloadEntity
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.bean.BaseBean
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor
import com.garnotra.create.app.ui.view.LoadingDialog
import com.garnotra.create.app.ui.viewmodel.CollectViewModel
import com.garnotra.create.app.util.ShareUtil
import com.garnotra.create.app.util.StatisticsUtil
import com.garnotra.create.app.util.TimeUtil
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.extend.getRandom
import com.rallalio.baselib.extend.setTopDrawable
import com.qxq.download.OnDownLoadListener
import com.qxq.utils.QxqHttpUtil
import com.qxq.utils.QxqLogUtil
import com.rallalio.baselib.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class WordDetailActivity() :
    Hilt_WordDetailActivity<ActivityWordDetailBinding>(ActivityWordDetailBinding::inflate) {
    private var mCollectEntity: CollectEntity? = null
    private val TAG = "WordDetailActivity"
    private var mIsMore: Boolean = true
    private val mViewModel: CollectViewModel by viewModels()
    private val mTabName by lazy { intent.getStringExtra("tab_name") ?: "" }
    private val mTitle by lazy { intent.getStringExtra("title") ?: "" }
    private val mHtmlUrl by lazy { intent.getStringExtra("html_url") ?: "" }
    private val mDocUrl by lazy { intent.getStringExtra("word_url") ?: "" }
    private val mSoleId by lazy { intent.getIntExtra("sole_id", 0) }
    private val loadingDialog by lazy { LoadingDialog.Builder(mContext).create() }
    override fun initView() {
        setContainer()
        setListener()
        setObserve()
    }

    override fun initData() {
        getData()
    }

    override fun onResume() {
        super.onResume()
        // Posted so the scroll view has been measured; reading its height earlier would give 0.
        binding.webView.post {
            // When the mask is not needed it is hidden; otherwise the web view is clamped to one
            // screen of the scroll view, so the rest of the page sits behind the VIP mask.
            if (Utils.isVip(mContext) || !Storage.getBoolean(mContext, "isShowVip")) {
                binding.vipMaskedLayout.visibility = View.INVISIBLE
            } else {
                val height = binding.scrollView.height
                binding.webView.layoutParams.height = height
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The delayed fade may still be running when the screen closes, so it is stopped here.
        binding.mMask.clearAnimation()
    }

    private fun setContainer() {
        binding.titleBar.title = mTitle
        binding.tvUserMessage.text = "帮我写一篇“$mTitle”吧！"
        if (Utils.isLogin(mContext)) {
            Glide.with(this)
                .load(FufeiCommonDataUtil.getUserAvatar(mContext))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivUserAvatar)
        }
        binding.webView.webChromeClient = object : WebChromeClient() {//网页加载进度监听
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress can report 100 more than once, so the fade may start again; the 400 ms
                // delay lets the page paint before the cover fades out.
                if (newProgress == 100) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.mMask.startAnimation(fadeAnim)
                    }, 400)
                }
            }
        }
        binding.webView.loadUrl(mHtmlUrl)

        // An id of 0 means no id was passed in, so no collected-state lookup is made.
        if (mSoleId != 0) {
            mViewModel.getById(mSoleId)
            // Only a non-null result changes the button to collected; a null result leaves the
            // default "collect" state.
            mViewModel.collect.observe(this) { it ->
                it.data?.let {
                    mCollectEntity = it
                    binding.btCollect.setTopDrawable(getCompatDrawable(R.mipmap.ic_collected))
                    binding.btCollect.text = getString(R.string.collected)
                }
            }
        }

        binding.rvSameWord.linear().setup {
            addType<ItemBean>(R.layout.item_word_same_list)
            onBind {
                Glide.with(mContext)
                    .load(getModel<ItemBean>().thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(findView<ImageView>(R.id.cover))
                findView<TextView>(R.id.title).text = getModel<ItemBean>().title
            }
            // Opens a new instance of this screen for the similar document, passing the same
            // extras this screen reads at start.
            onClick(R.id.item) {
                val intent = Intent(mContext, WordDetailActivity::class.java)
                intent.putExtra("html_url", getModel<ItemBean>().html_url)
                intent.putExtra("title", getModel<ItemBean>().title)
                intent.putExtra("tab_name", getModel<ItemBean>().tab_name)
                intent.putExtra("sole_id", getModel<ItemBean>().id)
                intent.putExtra("word_url", getModel<ItemBean>().docx_url)
                startActivity(intent)
            }
        }
    }

    private fun setListener() {
        binding.vipMaskedLayout.setOnClickListener {
            Utils.loginAndVipJudgement(mContext) {
            }
        }
        //标题栏监听
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {}
            override fun onRightClick(v: View?) {}
        })
        //返回顶部和查看更多文档按钮
        binding.btFloating.setOnClickListener {
            // mIsMore decides direction: true scrolls to the bottom where similar documents are
            // listed, false scrolls back up.
            if (mIsMore) {
                binding.scrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
                mIsMore = false
                binding.btFloating.text = getString(R.string.back_top)
                binding.btFloating.setTopDrawable(getCompatDrawable(R.mipmap.ic_word_back_top))
            } else {
                binding.scrollView.fullScroll(NestedScrollView.FOCUS_UP)
                mIsMore = true
                binding.btFloating.text = getString(R.string.similar_document)
                binding.btFloating.setTopDrawable(getCompatDrawable(R.mipmap.ic_word_more))
            }
        }
        //收藏按钮
        binding.btCollect.setOnClickListener {
            StatisticsUtil.onClickStatistics(mContext, "10024")
            if (mCollectEntity == null) {
                // Built once from the intent extras and reused for later insert and delete calls,
                // so the same soleId is sent both ways.
                mCollectEntity = CollectEntity(
                    soleId = mSoleId,
                    params = mapOf(
                        TAB_NAME to mTabName,
                        DOC_URL to mDocUrl,
                        HTML_URL to mHtmlUrl,
                    ),
                    title = mTitle,
                    createTime = TimeUtil.format(LocalDateTime.now()),
                    2
                )
            }
            // The button text is the only record of collected state; it is set from the database
            // lookup at start and from every insert or delete callback, so those texts must stay
            // in step with the stored entity.
            if (binding.btCollect.text == getString(R.string.collect)) {
                mViewModel.insert(mCollectEntity!!)
            } else {
                mViewModel.delete(mCollectEntity!!)
            }
        }
        // 底部分享按钮
        binding.btShare.setOnClickListener {
            StatisticsUtil.onClickStatistics(mContext, "10025")
            // Share and download both request the stored file; the downloadEntity observer then
            // shares an existing copy or downloads it first.
            Utils.loginAndVipJudgement(mContext) {
                mViewModel.getFileById(mSoleId)
            }
        }
        //底部下载按钮
        binding.btDownload.setOnClickListener {
            Utils.loginAndVipJudgement(mContext) {
                mViewModel.getFileById(mSoleId)
            }
        }
        //scrollVIew滚动距离监听
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 1000) {
                mIsMore = false
                binding.btFloating.text = getString(R.string.back_top)
                binding.btFloating.setTopDrawable(getCompatDrawable(R.mipmap.ic_word_back_top))
            } else {
                mIsMore = true
                binding.btFloating.text = getString(R.string.similar_document)
                binding.btFloating.setTopDrawable(getCompatDrawable(R.mipmap.ic_word_more))
            }
        })
        //帮我写一篇按钮跳转
        binding.btBot.setOnClickListener {
            StatisticsUtil.onClickStatistics(mContext, "10026")
            sendQuestion()
        }
        binding.btJumpAi.setOnClickListener {
            sendQuestion()
        }
    }

    private fun sendQuestion() {
        Utils.loginAndVipJudgement(mContext) {
            val intent = Intent(this@WordDetailActivity, AIChatActivity::class.java)
            intent.putExtra("question", binding.tvUserMessage.text)
            startActivity(intent)
        }
    }

    private fun getData() {
        // With no tab name there is nothing to query for similar documents and no source to
        // collect or download from, so those parts are hidden.
        if (mTabName == "") {
            binding.sameWordLayout.visibility = View.GONE
            binding.btCollect.visibility = View.GONE
            binding.btDownload.visibility = View.GONE
            return
        }
        lifecycleScope.launch {
            flow<BaseBean<WordListBean>> {
                emit(
                    RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor()).getWordList(
                        Constant.SOFT,
                        getRandom(1, 50),
                        3,
                        mTabName,
                        null
                    )
                )
            }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    QxqLogUtil.e(TAG, e.toString())
                }
                .collect {
                    it.data?.let {
                        binding.rvSameWord.setModels(it.list)
                    }
                }
        }
    }

    private fun setObserve() {
        // Any callback other than INSERT is treated as a delete and resets the button to
        // "collect".
        mViewModel.callBack.observe(this) {
            if (DaoStatus.INSERT == it) {
                binding.btCollect.text = getString(R.string.collected)
                binding.btCollect.setTopDrawable(getCompatDrawable(R.mipmap.ic_collected))
                mContext.toast(getString(R.string.collect_success))
            } else {
                binding.btCollect.text = getString(R.string.collect)
                binding.btCollect.setTopDrawable(getCompatDrawable(R.mipmap.ic_collect))
                mContext.toast(getString(R.string.collect_cancel))
            }
        }
        mViewModel.downloadEntity.observe(this) {
            it.data?.let {
                ShareUtil.shareFile(mContext, it.mDownloadPath)
            } ?: run {
                if (mDocUrl != "") {
                    loadingDialog.show()
                    val downloadPath = mContext.getExternalFilesDir("downloadfile")
                    val downloadName = "$mTitle.docx"
                    QxqHttpUtil.getInstance()
                        .downloadBuilder()
                        .setDownLoadUrl(mDocUrl)
                        .setDownLoadFilePath("${downloadPath!!.path}/")
                        .setDownLoadFileName(downloadName)
                        .setDownLoadListener(object : OnDownLoadListener {
                            override fun onSuccess(filePath: String?) {
                                mViewModel.insert(
                                    DownloadEntity(
                                        soleId = mSoleId,
                                        fileName = mTitle,
                                        createTime = TimeUtil.format(LocalDateTime.now()),
                                        route = "$downloadPath/$downloadName",
                                        htmlUrl = mHtmlUrl,
                                        2
                                    )
                                )
                                // The dialog is dismissed on both success and failure so it never
                                // stays open.
                                loadingDialog.dismiss()
                            }

                            override fun onFailure(errorMsg: String?) {
                                QxqLogUtil.e("download error: $errorMsg")
                                Toast.makeText(mContext,"文档下载失败",Toast.LENGTH_SHORT).show()
                                loadingDialog.dismiss()
                            }

                            override fun onLoading(total: Long, progress: Long) {}
                        })
                        .startDownload()
                }
            }
        }
    }

    private val fadeAnim by lazy { AnimationUtils.loadAnimation(mContext, R.anim.anim_fade) }

    /**
     * Keys inside the collected entity's params; DOC_URL is "doc_url", not the "word_url" intent
     * extra.
     */
    companion object {
        val TAB_NAME = "tab_name"
        val DOC_URL = "doc_url"
        val HTML_URL = "html_url"
    }
}
