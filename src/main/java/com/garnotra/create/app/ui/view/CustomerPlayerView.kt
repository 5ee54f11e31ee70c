/*
 * Acts as a cover layer for a video player from the doikki videoplayer library. It inflates a
 * layout holding a thumbnail, a start-play icon and a network-warning panel, and it implements
 * IControlComponent so the player's controller can host it. attach stores the ControlWrapper. Only
 * onPlayStateChanged changes anything on screen: it shows the cover when the player is idle or in
 * error, and hides the icon and warning while the player prepares. It hides the whole view during
 * playback, pause, completion and buffering.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView

import com.garnotra.create.app.R

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

class CustomerPlayerView : FrameLayout, IControlComponent {
    /**
     * Null until attach is called by the controller.
     */
    private var mControlWrapper: ControlWrapper? = null
    private var mThumb: ImageView
    private var mStartPlay: ImageView
    private var mNetWarning: FrameLayout

    constructor(context: Context) : super(context) {
        //初始化缩略图
        LayoutInflater.from(context).inflate(R.layout.player_layout_view_item, this, true)
        mThumb = findViewById<View>(R.id.thumb) as ImageView
        mStartPlay = findViewById<View>(R.id.start_play) as ImageView
        mNetWarning = findViewById<View>(R.id.net_warning_layout) as FrameLayout
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //初始化缩略图
        LayoutInflater.from(context).inflate(R.layout.player_layout_view_item, this, true)
        mThumb = findViewById(R.id.thumb)
        mStartPlay = findViewById(R.id.start_play)
        mNetWarning = findViewById(R.id.net_warning_layout)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.player_layout_view_item, this, true)
        mThumb = findViewById(R.id.thumb)
        mStartPlay = findViewById(R.id.start_play)
        mNetWarning = findViewById(R.id.net_warning_layout)
    }

    /**
     * @param controlWrapper 控制器包装类，view通过它与播放器交互
     */
    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    /**
     * Returns this view itself, so the controller adds this layout directly.
     */
    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
    }

    override fun onPlayStateChanged(playState: Int) {
        // 播放状态：-1 出错，0 空闲，1 准备中，3..7 播放、暂停、完成、缓冲中、缓冲结束
        when (playState) {
            -1, 0 -> {
                // Shows the cover and its thumbnail again. The start icon and warning keep
                // whatever visibility they had, so they stay hidden after a prepare.
                setVisibility(View.VISIBLE)
                mThumb.visibility = View.VISIBLE
            }

            1 -> {
                // Raises the cover above its sibling views while the player is preparing.
                bringToFront()
                setVisibility(View.VISIBLE)
                mStartPlay.visibility = View.GONE
                mNetWarning.visibility = View.GONE
            }

            // Any of these states removes the cover from layout entirely, and an idle or error
            // state makes it visible again.
            3, 4, 5, 6, 7 -> setVisibility(
                View.GONE
            )

            else -> {}
        }
    }

    /**
     * 播放器状态
     */
    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

}
