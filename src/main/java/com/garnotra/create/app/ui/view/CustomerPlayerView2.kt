/*
 * A player control layer that sits over a VideoView as an IControlComponent: it shows a thumbnail,
 * a play button and a loading spinner according to the play state, and turns a tap into a
 * play/pause toggle. onTouchEvent reads touches, and an up event close enough to the down point
 * goes through performClick to the click listener set in each constructor. attach must run before
 * taps can control playback, since the toggle goes through the stored ControlWrapper. State
 * changes are also passed on to an optional OnViewChange listener.
 */
package com.garnotra.create.app.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import com.garnotra.create.app.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.L
import kotlin.math.abs

class CustomerPlayerView2 : FrameLayout, IControlComponent {


    /**
     * Distance in pixels below which a down-up pair counts as a tap; each constructor reads it
     * from the system ViewConfiguration.
     */
    private var mScaledTouchSlop: Int = 0

    /**
     * Touch-down position, saved on ACTION_DOWN and compared with the ACTION_UP position.
     */
    private var mStartX: Int = 0

    private var mStartY: Int = 0

    private var thumb: ImageView? = null
    private var mPlayBtn: ImageView? = null

    /**
     * Null until attach is called; before then a tap does not change playback.
     */
    private var mControlWrapper: ControlWrapper? = null

    private var progressBar: ProgressBar? = null

    private var onViewChange: OnViewChange? = null

    private var imageView: ImageView? = null

    /**
     * Inflates the controller layout into this view and looks up its three child views; the other
     * two constructors repeat the same setup.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_controller2, this, true)
        thumb = findViewById(R.id.iv_thumb)
        mPlayBtn = findViewById(R.id.play_btn)
        progressBar = findViewById(R.id.loading)
        // A tap toggles play and pause through the wrapper and hides the view passed to setView.
        setOnClickListener {
            mControlWrapper?.togglePlay()
            imageView?.visibility = GONE
        }

        val configuration: ViewConfiguration = ViewConfiguration.get(context)
        mScaledTouchSlop = configuration.scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_controller2, this, true)
        thumb = findViewById(R.id.iv_thumb)
        mPlayBtn = findViewById(R.id.play_btn)
        progressBar = findViewById(R.id.loading)
        setOnClickListener {
            mControlWrapper?.togglePlay()
            imageView?.visibility = GONE
        }

        val configuration: ViewConfiguration = ViewConfiguration.get(context)
        mScaledTouchSlop = configuration.scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_controller2, this, true)
        thumb = findViewById(R.id.iv_thumb)
        mPlayBtn = findViewById(R.id.play_btn)
        progressBar = findViewById(R.id.loading)
        setOnClickListener {
            mControlWrapper?.togglePlay()
            imageView?.visibility = GONE
        }

        val configuration: ViewConfiguration = ViewConfiguration.get(context)
        mScaledTouchSlop = configuration.scaledTouchSlop

    }

    fun setView(imageView: ImageView?) {
        this.imageView = imageView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = event.x.toInt()
                mStartY = event.y.toInt()
                return true
            }
            MotionEvent.ACTION_MOVE -> {}
            MotionEvent.ACTION_UP -> {
                val endX = event.x.toInt()
                val endY = event.y.toInt()
                val disX = abs(endX - mStartX)
                val disY = abs(endY - mStartY)
                if (disX < mScaledTouchSlop && disY < mScaledTouchSlop) {
                    performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {}
        }
        return false
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
        //控制器显示或隐藏时会回调此方法，此方法需要在attach后才会被回调
    }

    /**
     * The thumbnail is made visible only in idle and hidden when playing or paused. The play
     * button is shown only on pause, and the spinner is shown from prepared until playing. An
     * error shows a toast and sends no OnViewChange callback, and completion hides the play button
     * without logging. The !! lookups assume the inflated layout contains all three views.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_IDLE -> {
                L.e("STATE_IDLE " + hashCode())
                thumb!!.visibility = VISIBLE
                onViewChange?.STATE_IDLE()
            }
            VideoView.STATE_PLAYING -> {
                L.e("STATE_PLAYING " + hashCode())
                thumb!!.visibility = GONE
                mPlayBtn!!.visibility = GONE
                progressBar!!.visibility = GONE
                onViewChange?.STATE_PLAYING()
            }
            VideoView.STATE_PAUSED -> {
                L.e("STATE_PAUSED " + hashCode())
                thumb!!.visibility = GONE
                mPlayBtn!!.visibility = VISIBLE
                onViewChange?.STATE_PAUSED()
            }
            VideoView.STATE_PREPARED -> {
                L.e("STATE_PREPARED " + hashCode())
                progressBar!!.visibility = VISIBLE
                onViewChange?.STATE_PREPARED()
            }
            VideoView.STATE_ERROR -> {
                L.e("STATE_ERROR " + hashCode())
                Toast.makeText(context, R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show()
            }
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                mPlayBtn!!.visibility = GONE
                onViewChange?.STATE_PLAYBACK_COMPLETED()
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun setProgress(duration: Int, position: Int) {

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onLockStateChanged(isLocked: Boolean) {

    }

    fun setOnViewChange(onViewChange: OnViewChange) {
        this.onViewChange = onViewChange
    }

    /**
     * Callbacks mirroring the play states handled in onPlayStateChanged, except STATE_ERROR, which
     * has none.
     */
    interface OnViewChange {
        fun STATE_IDLE()

        fun STATE_PLAYING()

        fun STATE_PAUSED()

        fun STATE_PREPARED()

        fun STATE_PLAYBACK_COMPLETED()
    }
}
