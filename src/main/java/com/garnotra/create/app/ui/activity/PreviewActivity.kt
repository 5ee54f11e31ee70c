/*
 * Previews a sample read from the "discover_model" extra as a looping short video over a cover
 * image, with its prompt text. The player is built and started only when the extra parses. isPause
 * is set by onResume and onPause, and the state listeners use it to re-pause playback that changes
 * state in the background. The make button forwards the same model to CreateVideoActivity.
 */
package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.bar.OnTitleBarListener
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.DiscoverItemModel
import com.garnotra.create.app.databinding.ActivityPreviewBinding
import com.rallalio.baselib.base.BaseActivity
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class PreviewActivity :
    BaseActivity<ActivityPreviewBinding>(ActivityPreviewBinding::inflate) {
    /**
     * True between onPause and onResume; read by the player's state listeners.
     */
    private var isPause = false
    private var mData: DiscoverItemModel.SampleModel? = null
    private var mController: StandardVideoController? = null
    private var mVideoView: VideoView? = null

    override fun initView() {

    }

    override fun initData() {
        getExtras()
    }

    override fun initListener() {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }

            override fun onRightClick(v: View) {

            }

            override fun onTitleClick(v: View) {
            }
        })
        binding.btnMake.setOnClickListener {
            if (mData != null) {
                val intent = Intent(this@PreviewActivity, CreateVideoActivity::class.java)
                val bundle = Bundle()
                // Uses the same "discover_model" key that getExtras reads, so the model passes on
                // under one name.
                bundle.putParcelable("discover_model", mData)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            // Runs whether or not mData was set, so this screen closes even when nothing is
            // forwarded.
            finish()
        }
    }

    private fun getExtras() {
        val bundle = intent.extras
        if (bundle != null) {
            // Android 13 and later use the typed getParcelable. Older versions cast the untyped
            // result with as?, which gives null for a wrong type instead of throwing.
            mData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("discover_model", DiscoverItemModel.SampleModel::class.java)
            } else {
                bundle.getParcelable<Parcelable>("discover_model") as? DiscoverItemModel.SampleModel
            }
            mData?.let {
                initVideoView()
                val controller = mController ?: return
                val videoView = mVideoView ?: return
                controller.addControlComponent(binding.cusPlayerView, true)
                videoView.setVideoController(controller)
                videoView.setUrl(it.video_2s)
                videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                    // If the player changes state while paused, for instance finishing preparation
                    // after onPause, it is paused again.
                    override fun onPlayerStateChanged(playerState: Int) {
                        if (isPause) mVideoView?.pause()
                    }

                    override fun onPlayStateChanged(playState: Int) {
                        if (isPause) mVideoView?.pause()
                    }
                })
                Glide.with(this)
                    .load(it.cover)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.cusPlayerView.findViewById<ImageView>(R.id.iv_thumb))
                // Posted to the view's message queue, so the video view is added and started after
                // the current setup finishes.
                binding.cusPlayerView.post {
                    binding.cusPlayerView.addView(mVideoView)
                    videoView.start()
                }
                // INVISIBLE hides both views but keeps their space in the layout; the text below
                // is still set, to the empty string.
                if (it.prompt == "") {
                    binding.txtPrompt.visibility = View.INVISIBLE
                    binding.inspirationDes.visibility = View.INVISIBLE
                }
                binding.txtPrompt.text = it.prompt
                binding.txtPrompt.movementMethod = ScrollingMovementMethod.getInstance()
            }
        }
    }

    private fun initVideoView() {
        mVideoView = VideoView(this)
        val videoView = mVideoView ?: return
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
        videoView.setLooping(true)
        mController = StandardVideoController(this)
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        mVideoView?.resume()
    }

    override fun onPause() {
        super.onPause()
        // The flag is set before pausing, so listener callbacks fired by this pause already see
        // it.
        isPause = true
        mVideoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
    }
}
