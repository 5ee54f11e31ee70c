/*
 * Scrolls a RecyclerView sideways on its own by reposting a Runnable about every 16 ms while the
 * scrolling flag is set. startAutoScrolling and stopAutoScrolling set or clear that flag and add
 * or remove the pending callback. The Runnable holds the view only through a weak reference, so a
 * queued callback does not keep the view reachable. Every touch event is swallowed, so the user
 * cannot drag or tap the list.
 */
package com.garnotra.create.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

/**
 * Description: 自动滚动的RecyclerView
 */
class AutoScrollRecyclerView : RecyclerView {

    /**
     * 是否正在自动滚动
     */
    var isAutoScrolling = false
        private set

    /**
     * Set to true by start and not cleared anywhere in this class, and the task scrolls only while
     * it is true.
     */
    private var canRun = false

    /**
     * 自动滚动处理器
     */
    private val autoPollTask: AutoPollTask = AutoPollTask(this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 启动自动滚动
     */
    private fun start() {
        // Removes any pending callback before posting again, so two ticks are never queued at
        // once.
        if (isAutoScrolling) {
            stop()
        }
        canRun = true
        isAutoScrolling = true
        postDelayed(autoPollTask, TIME_AUTO_POLL)
    }

    /**
     * 停止自动滚动
     */
    private fun stop() {
        isAutoScrolling = false
        removeCallbacks(autoPollTask)
    }

    /**
     * 启动自动滚动
     */
    fun startAutoScrolling() {
        if (isAutoScrolling) return
        start()
    }

    /**
     * 停止自动滚动
     */
    fun stopAutoScrolling() {
        stop()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning true without calling super consumes every touch, so neither children nor the
        // scroller ever receive one.
        return true
    }

    companion object {
        /**
         * 循环时间
         */
        private const val TIME_AUTO_POLL = 16L
    }

    /**
     * 自动滚动
     */
    private class AutoPollTask(reference: AutoScrollRecyclerView) : Runnable {
        private val mReference: WeakReference<AutoScrollRecyclerView> = WeakReference(reference)

        override fun run() {
            val recyclerView = mReference.get()
            // The loop ends once the view has been collected or stop has cleared the flag, because
            // the task is then not reposted.
            if (recyclerView != null && recyclerView.isAutoScrolling) {
                if (recyclerView.canRun) {
                    // Example: 2 px per tick at one tick per 16 ms is roughly 125 px per second to
                    // the right.
                    recyclerView.scrollBy(2, 0)
                    recyclerView.postOnAnimationDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL)
                }
            }
        }
    }

}
