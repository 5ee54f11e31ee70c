/*
 * Shows one PPT or Excel material: it fetches the details, fills the screenshot list, the
 * recommendation grid, the title and an optional video, and lets the user collect, download or
 * share the file. Collection and download state go through CollectViewModel, and its LiveData
 * observers drive the button texts, the share call and the downloads. detailData and mTitle are
 * filled only when the detail request succeeds, so collecting and downloading do nothing until
 * then. The video player is paused and released from the pause, destroy and back-press callbacks.
 */
package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ImageViewTarget
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.toast
import com.hjq.bar.OnTitleBarListener
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.Storage
import com.garnotra.create.app.Constant
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.DaoStatus
import com.garnotra.create.app.bean.DetailBean
import com.garnotra.create.app.bean.MaterialBean
import com.garnotra.create.app.databinding.ActivityDetailBinding
import com.garnotra.create.app.db.bean.CollectEntity
import com.garnotra.create.app.db.bean.DownloadEntity
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.ui.view.LoadingDialog
import com.garnotra.create.app.ui.viewmodel.CollectViewModel
import com.garnotra.create.app.util.ShareUtil
import com.garnotra.create.app.util.TimeUtil
import com.garnotra.create.app.util.Utils
import com.garnotra.create.app.util.ZipUtils
import com.rallalio.baselib.base.BaseDialog
import com.rallalio.baselib.extend.setLeftDrawable
import com.rallalio.baselib.extend.setTopDrawable
import com.qxq.download.OnDownLoadListener
import com.qxq.utils.QxqHttpUtil
import com.qxq.utils.QxqLogUtil
import com.rallalio.baselib.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * PPT/Excel详情页
 */
@AndroidEntryPoint(BaseActivity::class)
class PPTExcelDetailActivity:
    Hilt_PPTExcelDetailActivity<ActivityDetailBinding>(ActivityDetailBinding::inflate) {
    val TAG = "PPTExcelDetailActivity"
    /**
     * Built lazily, so the dialog is first created the first time a download starts.
     */
    private val loadingDialog: BaseDialog by lazy { LoadingDialog.Builder(mContext).create() }
    private val mViewModel: CollectViewModel by viewModels()
    private lateinit var mTitle: String
    private var mCollectEntity: CollectEntity? = null
    /**
     * 0 when the extra is missing; isCollect then skips the collection lookup entirely.
     */
    private val materialId by lazy { intent.getIntExtra("material_id", 0) }
    /**
     * 1 keeps the video view and uses the PPT icon in the grid; any other value hides the video
     * and uses the Excel icon.
     */
    private val mType by lazy { intent.getIntExtra("material_type", 1) }
    //默认显示推荐
    private val isShowRecommend by lazy {
        intent.getBooleanExtra("show_recommend", true)
    }
    /**
     * Stays null until getDetailData succeeds; the download observer does nothing while it is
     * null.
     */
    var detailData = null as DetailBean?

    override fun initView() {
        // The collection lookup starts before setObserve attaches the insert/delete observer, so
        // the button's starting state comes from the stored record.
        initDetailInformation()
        isCollect()
        setObserve()
    }

    override fun initData() {
        getDetailData()
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume, for example after returning from a login or payment screen.
        // It only ever hides the banner and never shows it again within this activity.
        initVipLayout()
    }

    private fun initVipLayout() {
        if (Utils.isVip(mContext) || !Storage.getBoolean(this@PPTExcelDetailActivity, "isShowVip")) {
            binding.vipLayout.visibility = View.GONE
        }
    }

    private fun initDetailInformation() {
        if (mType != 1) {
            binding.videoView.visibility = View.GONE
        }
        // Screenshots are loaded as raw bitmaps and shrunk here when they are very large, instead
        // of being handed straight to the ImageView.
        binding.rvScreenshot.linear().setup {
            addType<String>(R.layout.item_detail_pictures)
            onBind {
                Glide.with(mContext)
                    .asBitmap()
                    .load(getModel<String>())
                    .into(object : ImageViewTarget<Bitmap>(findView(R.id.iv_detail_pictures)) {
                        override fun setResource(resource: Bitmap?) {
                            if (resource != null) {
                                val width = resource.width
                                val height = resource.height
                                // Estimated size at 4 bytes per pixel, compared against a 100 MiB
                                // (104,857,600 byte) limit.
                                val totalBytes = width * height * 4

                                var scale = 1.0f
                                // Steps the scale up by 0.1 until the estimate fits. For example,
                                // 6000x5000 gives 120,000,000 bytes: at 1.1 it is still about
                                // 109,090,909, and at 1.2 it is 100,000,000, so the loop stops at
                                // 1.2.
                                while (totalBytes / scale > 1024 * 1024 * 100) {
                                    scale += 0.1f
                                }

                                if (scale > 1.0f) {
                                    val matrix = Matrix()
                                    // Each side is divided by the scale, so at 1.2 a 6000x5000
                                    // image becomes 5000x about 4167.
                                    matrix.setScale(1 / scale, 1 / scale)
                                    val scaledBitmap =
                                        Bitmap.createBitmap(resource, 0, 0, width, height, matrix, false)
                                    findView<ImageView>(R.id.iv_detail_pictures).setImageBitmap(scaledBitmap)
                                } else {
                                    findView<ImageView>(R.id.iv_detail_pictures).setImageBitmap(resource)
                                }
                            }
                        }
                    })
            }
        }
        if (isShowRecommend) {
            // Two-column grid of related materials; its models are set only after the details
            // arrive.
            binding.rvHotMode.grid(2).setup {
                addType<MaterialBean.ItemBean>(R.layout.item_ppt_excel)
                onBind {
                    Glide.with (mContext)
                        .load(getModel<MaterialBean.ItemBean>().cover)
                        .diskCacheStrategy (DiskCacheStrategy.AUTOMATIC)
                        .into(findView(R.id.iv_material_cover))
                    findView<TextView>(R.id.tv_material_name).text = getModel<MaterialBean.ItemBean>().title
                    findView<TextView>(R.id.tv_material_name).setLeftDrawable(
                        ResourcesCompat.getDrawable(resources,
                            if (mType == 1) R.mipmap.ic_ppt else R.mipmap.ic_excel, null
                    ))
                }
                onClick(R.id.item) {
                    // Opens a new detail screen for the chosen item with the same type.
                    // show_recommend is not passed, so the new screen falls back to showing
                    // recommendations.
                    val intent = Intent(mContext,PPTExcelDetailActivity::class.java)
                    intent.putExtra("material_id", getModel<MaterialBean.ItemBean>().id)
                    intent.putExtra("material_type", mType)
                    startActivity(intent)
                }
            }
        } else {
            binding.hotRecommendLayout.visibility = View.GONE
        }
    }

    /**
     * 获取详情数据
     */
    private fun getDetailData() {
        lifecycleScope.launch {
            // The network call runs on IO because of flowOn, while collect runs on the lifecycle
            // scope's main dispatcher so the views can be touched.
            flow { emit(RetrofitClient.api.getDetailData(
                Constant.SOFT, materialId, Utils.getJWT(mContext)
            )) }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    QxqLogUtil.e(TAG, "${e.cause},${e.message}")
                }
                .collect {
                    // A response without data changes nothing.
                    it.data?.let { data ->
                        detailData = data
                        binding.rvScreenshot.setModels(data.images)
                        if (isShowRecommend) binding.rvHotMode.setModels(data.recommends)
                        binding.titleBar.title = data.title
                        // mTitle is set only here, so anything that reads it must wait until the
                        // details arrive.
                        mTitle = data.title
                        //如果地址不为空，并且不是默认的视频地址
                        if (data.mp4 != "" && data.mp4 != "https://img1.ppt118.com/") {
                            binding.videoView.setUp(data.mp4, "", 0)
                            // Playback starts as soon as the details load.
                            binding.videoView.startVideo ()
                        } else {
                            //视频控件可见则隐藏
                            if (binding.videoView.visibility != View.GONE) {
                                binding.videoView.visibility = View.GONE
                            }
                        }
                    }
                }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {}

            override fun onRightClick(view: View?) {}
        })
        binding.vipLayout.setOnClickListener {
            // The empty callback means the banner only triggers the login and VIP check.
            Utils.loginAndVipJudgement(mContext) {  }
        }

        binding.btCollection.setOnClickListener {
            collect()
        }
        //下载
        binding.btDownload.setOnClickListener {
            Utils.loginAndVipJudgement(mContext) {
                // Download only asks for a stored download record; the downloadEntity observer
                // decides whether to share an existing file or start downloading.
                mViewModel.getFileById(materialId)
            }
        }
        //分享
        binding.btShare.setOnClickListener {
            Utils.loginAndVipJudgement(mContext) {
                // Share makes the same request as download, so both buttons lead to the same
                // share-or-download path.
                mViewModel.getFileById(materialId)
            }
        }


    }

    /**
     * 收藏功能
     */
    private fun collect() {
        // A null entity means no stored record was found, so one is built from the current
        // details.
        if (mCollectEntity == null) {
            // Tapping before the details arrive does nothing, because the title is still unset.
            if (!::mTitle.isInitialized) return
            mCollectEntity = CollectEntity(
                materialId, mapOf(), mTitle, TimeUtil.format(LocalDateTime.now()), mType
            )
            mViewModel.insert(mCollectEntity!!)
        } else {
            // Collected state is read from the button's text, which only the observers set; the
            // text decides whether this tap inserts or deletes.
            if (binding.btCollection.text == getString(R.string.collect)) {
                mViewModel.insert(mCollectEntity!!) //收藏
            } else {
                mViewModel.delete(mCollectEntity!!) //取消收藏
            }
        }
    }

    private fun isCollect() {
        if (materialId != 0) {
            mViewModel.getById(materialId)
            // Only a non-null result updates the entity and button; with no stored record the
            // layout's initial button state stays as it is.
            mViewModel.collect.observe(this) {
                it.data?.let {entity ->
                    mCollectEntity = entity
                    binding.btCollection.text = getString(R.string.collected)
                    binding.btCollection.setTopDrawable(
                        getCompatDrawable(R.mipmap.ic_collected)
                    )
                }
            }
        }
    }

    /**
     * 监听收藏和下载结果
     */
    private fun setObserve() {
        mViewModel.callBack.observe(this) {
            // Any status other than INSERT is treated as a removal, which resets the button and
            // shows the cancel toast.
            if (DaoStatus.INSERT == it) {
                binding.btCollection.text = getString(R.string.collected)
                binding.btCollection.setTopDrawable(
                    getCompatDrawable(R.mipmap.ic_collected)
                )
                mContext.toast(getString(R.string.collect_success))
            } else {
                binding.btCollection.text = getString(R.string.collect)
                binding.btCollection.setTopDrawable(
                    getCompatDrawable(R.mipmap.ic_collect)
                )
                mContext.toast(getString(R.string.collect_cancel))
            }
        }
        mViewModel.downloadEntity.observe(this) {
            if (it.data != null) {
                // An existing download record is shared directly from its stored path without
                // downloading again.
                ShareUtil.shareFile(mContext,it.data!!.mDownloadPath)
            } else {//没有才去下载
                // Without the details there is no download URL, so nothing happens, not even the
                // loading dialog.
                detailData?.let { data ->
                    val externalFilesDir = getExternalFilesDir("downloadfile")
                    loadingDialog.show()
                    // A millisecond timestamp name keeps repeated downloads from writing over each
                    // other in the zip directory.
                    val fileName = "${System.currentTimeMillis()}.zip"
                    val zipFile = mContext.getExternalFilesDir("downloadzip")
                    // A missing external directory or an empty URL shows the cannot-download toast
                    // and closes the dialog just opened.
                    if (zipFile != null && data.downloadurl.isNotEmpty()) {
                        QxqLogUtil.e("detailData.downloadurl" + data.downloadurl)
                        QxqHttpUtil.getInstance()
                            .downloadBuilder()
                            .setDownLoadUrl(data.downloadurl)
                            //设置文件保存的目录
                            .setDownLoadFilePath(zipFile.path + "/")
                            //下载的文件名称
                            .setDownLoadFileName(fileName)
                            //回调监听:成功,失败以及下载进度
                            .setDownLoadListener(object : OnDownLoadListener {
                                override fun onSuccess(path: String) {
                                    // Unzipping and renaming run on IO; only the dialog dismissal
                                    // goes back to Main.
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        val s = zipFile.path + "/" + fileName
                                        val url = File(s)
                                        // Extracts into the downloadfile directory and uses only
                                        // the first extracted file.
                                        val fileList = ZipUtils.unZipFileByKeyword(url, externalFilesDir, "")
                                        // An archive with no extracted files only closes the
                                        // dialog, and no record is stored.
                                        val oldFile = fileList.firstOrNull() ?: run {
                                            withContext(Dispatchers.Main) {
                                                loadingDialog.dismiss()
                                            }
                                            return@launch
                                        }
                                        val type = oldFile.extension
                                        // The file keeps its extension but takes the material
                                        // title as its name, for example a.pptx with title Report
                                        // becomes Report.pptx in the same folder.
                                        val newFile = File(oldFile.parentFile, "$mTitle.$type")
                                        //以标题重命名
                                        val result = oldFile.renameTo(newFile)
                                        // If the rename fails, no download record is stored, so
                                        // the next tap downloads again.
                                        if (result) {
                                            val bean = DownloadEntity(
                                                materialId, mTitle, TimeUtil.format(LocalDateTime.now()),
                                                newFile.path, "", mType
                                            )
                                            mViewModel.insert(bean)
                                        }
                                        withContext(Dispatchers.Main) {
                                            loadingDialog.dismiss()
                                        }
                                    }
                                }

                                override fun onFailure(message: String) {
                                    QxqLogUtil.e("download error: $message")
                                    // Shows the download-failed toast and closes the loading
                                    // dialog.
                                    Toast.makeText(mContext, "文档下载失败", Toast.LENGTH_SHORT)
                                        .show()
                                    loadingDialog.dismiss()
                                }

                                override fun onLoading(
                                    total: Long,
                                    progress: Long,
                                ) {
                                }
                            })
                            .startDownload()
                    } else {
                        Toast.makeText(this,"文档无法下载", Toast.LENGTH_SHORT)
                            .show()
                        loadingDialog.dismiss()
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        when (event.code) {
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                // After login the details are fetched again only for a VIP user, while a
                // successful payment always refetches.
                if (Utils.isVip(mContext)) {
                    getDetailData()
                }
            }
            FufeiCommonEventbusCode.PAY_SUCCESS -> {
                getDetailData()
            }
        }
    }

    override fun onBackPressed() {
        // When the video player handles the back press itself, the activity is not finished.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback when the screen leaves the foreground.
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player when the activity is destroyed.
        Jzvd.releaseAllVideos()
    }

}
