/*
 * Shows one image from the path in the "file_path" intent extra and can copy it to the gallery.
 * initData hands the path to Glide for display. The save button reaches saveExtract through the
 * callback given to Utils.vipJudgement. saveExtract then calls initThread, which copies the file
 * on an IO coroutine behind a loading dialog.
 */
package com.garnotra.create.app.ui.activity

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ImageViewTarget
import com.dylanc.longan.toast
import com.garnotra.create.app.R
import com.garnotra.create.app.databinding.ActivityFileDetailBinding
import com.garnotra.create.app.ui.view.LoadingDialog
import com.garnotra.create.app.util.FileUtil
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.util.SystemBarUtil
import java.io.File
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoShowActivity :
    BaseActivity<ActivityFileDetailBinding>(ActivityFileDetailBinding::inflate) {

    /* 文件地址 */
    private val savePath: String by lazy {  intent.getStringExtra("file_path") ?: ""}
    /* 要处理的图片列表 */
    private val models = ArrayList<String>()
    /**
     * Copied from models.size after the list is cleared and refilled with one path, so it is 1
     * after any save.
     */
    private var listCount = 0

    /* 加载框 */
    private val loadingDialog: LoadingDialog.Builder by lazy {
        LoadingDialog.Builder(this)
    }

    override fun initView() {
        SystemBarUtil.immersiveStatusBar(this.window)
        SystemBarUtil.setTopInsets(binding.contentLayout)
        SystemBarUtil.setBottomInsets(binding.contentLayout)
    }

    override fun initData() {
        // 图片渲染
        initPic(savePath)
    }

    override fun initListener() {
        // 保存图片
        binding.btnSave.setOnClickListener {
            Utils.vipJudgement(mContext, ""){
                // 权限确定，保存至系统相册
                saveExtract(savePath)
            }
        }
        binding.btnReturn.setOnClickListener {
            finish()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * 从url加载图片
     */
    private fun initPic(url: String) {
        // Disk caching is off, so the file is decoded from the path on each load instead of coming
        // from Glide's disk cache.
        Glide.with(this)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .into(object : ImageViewTarget<Bitmap?>(binding.previewImage) {
                // Glide passes null when it clears the target; skipping it leaves the view showing
                // its current image.
                override fun setResource(resource: Bitmap?) {
                    // 图片渲染完成
                    resource?.let {
                        binding.previewImage.setImageBitmap(it)
                    }
                }
            })
    }

    /**
     * 保存图片至系统相册
     * @param path 文件地址
     */
    private fun saveExtract(path: String) {
        // Empty means the "file_path" extra was absent, since savePath falls back to an empty
        // string.
        if (path == "") {
            toast(resources.getString(R.string.empty))
            return
        }
        if (models.isNotEmpty()) {
            models.clear()
        }
        models.add(path)
        listCount = models.size
        initThread()
    }

    /**
     * 实际保存动作：IO线程处理，同时触发loading
     */
    private fun initThread() {
        loadingDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            // Saves savePath itself, not the models entry; the dialog stays up until this blocking
            // call returns.
            FileUtil.saveToGallery(mContext, File(savePath))

            withContext(Dispatchers.Main) {
                // The dialog must be dismissed on the main thread, hence the withContext switch.
                loadingDialog.dismiss()
            }
        }
    }
}
