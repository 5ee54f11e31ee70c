/*
 * Shows a generated video in a looping player and lets the user save it to the gallery. Launch
 * extras select the behaviour. A web video is first downloaded to a cache path and saved, and then
 * the view model is asked for the task's record through getData. The media observer set up in
 * initData writes that cache path into the returned record and passes it to update. The isPause
 * flag is set by onPause and cleared by onResume, and the player's state listener reads it to keep
 * playback paused while the screen is not in front.
 */
package com.garnotra.create.app.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dylanc.longan.toast
import com.garnotra.create.app.databinding.ActivityVideoResultBinding
import com.garnotra.create.app.http.DownloaderUtil
import com.garnotra.create.app.ui.view.LoadingSimpleDialog
import com.garnotra.create.app.ui.viewmodel.AIMediaViewModel
import com.garnotra.create.app.util.DataStatus
import com.garnotra.create.app.util.FileUtil
import com.garnotra.create.app.util.Utils
import com.rallalio.baselib.util.SystemBarUtil
import com.qxq.utils.QxqLogUtil
import com.rallalio.baselib.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.BaseVideoView
import java.io.File

@AndroidEntryPoint(BaseActivity::class)
class VideoResultActivity : Hilt_VideoResultActivity<ActivityVideoResultBinding>(ActivityVideoResultBinding::inflate) {
    /**
     * Falls back to an empty string when the extra is missing; for non-web videos it is used
     * directly as a file path when saving.
     */
    private val videoUrl by lazy {
        intent.getStringExtra("video_url") ?: ""
    }
    private val taskId by lazy {
        intent.getStringExtra("task_id") ?: ""
    }
    /**
     * When true, the back button also opens the history screen with TYPE set to image2video before
     * this screen finishes.
     */
    private val isMainJump by lazy { // 是否从主页跳转
        intent.getBooleanExtra("is_main_jump", false)
    }
    private val isWebVideo by lazy { // 是否是网页视频
        intent.getBooleanExtra("is_web_video", false)
    }
    private val loadingDialog by lazy {
        LoadingSimpleDialog.Builder(mContext)
    }
    private val mViewModel: AIMediaViewModel by viewModels()
    /**
     * Assigned only in the web-video branch of saveVideo; while it is null the media observer
     * skips the update.
     */
    private var cacheVideoPath: String? =null
    /**
     * True from onPause until the next onResume, and read on every player state callback.
     */
    private var isPause: Boolean = false


    override fun initView() {

        SystemBarUtil.immersiveStatusBar(window)
        SystemBarUtil.setTopInsets(binding.titleBar)
        SystemBarUtil.setBottomInsets(binding.rootView)

        if (isWebVideo) {
            binding.title.text = "制作结果"
        }

        initPlayer(videoUrl)
    }

    override fun initListener() {
        
        // 视频使用公约
        binding.videoCheckTxt.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java))
        }

        // 返回
        binding.btnBack.setOnClickListener {
            if (isMainJump) {
                val intent = Intent(mContext, AIMediaHistoryActivity::class.java)
                intent.putExtra("TYPE", "image2video")
                startActivity(intent)
            }
            finish()
        }
        
        // 保存视频
        binding.saveVideo.setOnClickListener {
            if (!binding.videoCheckbox.isChecked) {
                toast("请先勾选视频使用公约")
                return@setOnClickListener
            }
            // Saving proceeds only when the use-agreement checkbox is ticked and vipJudgement runs
            // its callback.
            Utils.vipJudgement(mContext, "") { saveVideo() }
        }
    }

    override fun initData() {

        // Runs on every media emission, but only a SUCCESS result with non-null data is patched
        // and written back, so an error emission leaves the record untouched.
        mViewModel.media.observe(this) {
            if (it.status == DataStatus.Status.SUCCESS && it.data != null) {
                cacheVideoPath?.let { path ->
                    it.data!!.cachePath = path
                    mViewModel.update(it.data)
                }
            }
        }
    }

    private fun initPlayer(url: String) {
        QxqLogUtil.e("initPlayer",url)
        binding.videoView.setScreenScaleType(10)
        val controller = StandardVideoController(this)
        controller.addControlComponent(binding.cusPlayer, true)
        binding.videoView.setVideoController(controller)
        binding.videoView.setLooping(true)
        binding.videoView.setUrl(url)
        binding.videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            // Any state change that arrives while paused, such as the player preparing after the
            // screen went to the background, is followed at once by another pause.
            override fun onPlayerStateChanged(playerState: Int) {
                // 在暂停，继续播放时，防止跳转页面之后，视频自动播放的问题
                if (isPause) {
                    binding.videoView.pause()
                }
            }
            override fun onPlayStateChanged(playState: Int) {
                // 在暂停，继续播放时，防止跳转页面之后，视频自动播放的问题
                if (isPause) {
                    binding.videoView.pause()
                }
            }
        })
        binding.videoView.start()
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        binding.videoView.resume()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        binding.videoView.pause()
    }

    override fun onDestroy() {
        // The player is released before the base class's destroy work runs.
        binding.videoView.release()
        super.onDestroy()
    }


    /**
     * 保存视频到相册
     */
    fun saveVideo() {
        // Runs on the main thread, and each step waits for the one before it, so the dialog stays
        // shown until the download, the save and the getData call have all returned.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isWebVideo) {
                FileUtil.saveVideoToGallery(mContext, File(videoUrl))
                return@launch
            }

            loadingDialog.show()

            // 网页视频先下载到本地缓存
            cacheVideoPath = DownloaderUtil.downloadVideo(mContext, videoUrl)
            // A null path means the download produced no file, so the dialog is closed and nothing
            // is saved or recorded.
            if (cacheVideoPath == null) {
                loadingDialog.dismiss()
                return@launch
            }

            FileUtil.saveVideoToGallery(mContext, File(cacheVideoPath!!))

            // Requested after saving so that the observer in initData can attach cacheVideoPath to
            // this task's record.
            mViewModel.getData(taskId)
            loadingDialog.dismiss()

        }
    }
}
