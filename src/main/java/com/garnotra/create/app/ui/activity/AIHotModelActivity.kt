/*
 * Shows a two-column grid of discover sample models, loaded 20 per page through a decrypting API
 * client, and plays short muted preview videos for items that are fully on screen. The first page
 * is appended on start. Pull-to-refresh resets the page and replaces the list, and load-more
 * appends the next page. After each successful load, on resume and whenever scrolling stops,
 * autoPlayVideo checks every attached child, starting fully visible ones and pausing and releasing
 * the rest. Detached children and a paused screen release their players, and a tap opens
 * PreviewActivity with the tapped model.
 */
package com.garnotra.create.app.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dylanc.longan.TAG
import com.hjq.bar.OnTitleBarListener
import com.garnotra.create.app.R
import com.garnotra.create.app.adapter.DiscoverAdapter
import com.garnotra.create.app.bean.DiscoverItemModel
import com.garnotra.create.app.databinding.ActivityAiModelBinding
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor
import com.kproduce.roundcorners.RoundRelativeLayout
import com.rallalio.baselib.base.BaseActivity
import com.rallalio.baselib.cache.PreloadManager
import com.rallalio.baselib.util.SystemBarUtil
import com.qxq.utils.QxqLogUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

/**
 *
 * des: 热门模板
 *
 **/
class AIHotModelActivity : BaseActivity<ActivityAiModelBinding>(ActivityAiModelBinding::inflate) {
    /**
     * Re-entry flag for autoPlayVideo: set while it walks the children and cleared when it
     * finishes, so a nested call returns at once.
     */
    private var isStart: Boolean = false
    /**
     * Shared backing list: the first load and load-more append to it, a successful refresh clears
     * it, and it is always handed whole to the adapter.
     */
    val list = ArrayList<DiscoverItemModel.SampleModel>()
    /**
     * Also used by startPlay to turn an adapter position back into its laid-out item view.
     */
    private val mGridLayoutManager by lazy {
        StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
    }
    val mAdapter: DiscoverAdapter by lazy { DiscoverAdapter(getMContext()) }
    /**
     * Page sent to getDiscoverList. Example: it is 1 after a refresh, load-more raises it to 2,
     * and if that request fails it drops back to 1, so the next load-more asks for page 2 again.
     */
    var currentPage = 1

    /**
     * The title bar gets a top inset so it sits below the status bar once that bar is made
     * immersive.
     */
    override fun initView() {
        SystemBarUtil.immersiveStatusBar(window)
        SystemBarUtil.setTopInsets(binding.titleBar)

        initRv()
    }

    override fun initData() {
        initModelData()
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is increased before the request is made; a failed load-more
                // takes it back.
                currentPage++
                getMoreList(true)
            }

            // Refresh always asks for page 1; the list is cleared only when that request succeeds.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                getMoreList(false)
            }
        })

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {
            }

            override fun onRightClick(view: View?) {
            }
        })
    }

    /**
     *
     * 视频播放
     */
    private fun initRv() {
        // Change animations are turned off and their duration set to zero, so an updated item is
        // redrawn in place instead of cross-fading; the casts assume the default item animator.
        binding.rvModels.layoutManager = mGridLayoutManager
        binding.rvModels.itemAnimator.run {
            (this as DefaultItemAnimator).supportsChangeAnimations = false
        }
        (binding.rvModels.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (binding.rvModels.itemAnimator as DefaultItemAnimator).changeDuration = 0L
        mAdapter.setItemClick(object : DiscoverAdapter.ItemClick {
            override fun onClick(dataBean: DiscoverItemModel.SampleModel, po: Int) {
                val bundle = Bundle().apply {
                    // PreviewActivity receives the tapped model as a parcelable under this key.
                    putParcelable("discover_model", dataBean)
                }
                val intent = Intent(this@AIHotModelActivity, PreviewActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        })
        binding.rvModels.adapter = mAdapter

        binding.rvModels.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visibility is only re-checked once the list comes to rest, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当RecyclerView滚动停止时，执行播放逻辑
                    autoPlayVideo()
                }
            }
        })
        binding.rvModels.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            // The item view's tag is expected to be its DiscoverAdapter.ViewHolder. The player is
            // paused and released only when it is still the first child of videoLayout and is not
            // full screen.
            override fun onChildViewDetachedFromWindow(view: View) {
                var videoLayout = view.findViewById<RoundRelativeLayout>(R.id.videoLayout)
                val childAt = videoLayout.getChildAt(0)
                val holder = view.tag as DiscoverAdapter.ViewHolder
                if (childAt != null && childAt == holder.mVideoView && !holder.mVideoView.isFullScreen) {
                    holder.mVideoView.pause()
                    holder.mVideoView.release()
                }
            }
        })
    }

    /**
     * Initial load: it always asks for page 1 with 20 items. It appends whenever data is non-null
     * and does not check the response code, and errors are only logged.
     */
    private fun initModelData() {
        lifecycleScope.launch {
            flow {
                val apiService =
                    RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor())
                val response = apiService.getDiscoverList(1, 20)
                emit(response)
            }.flowOn(Dispatchers.IO)  // 在IO线程执行网络请求
                .catch { e ->
                    // 捕获异常
                    QxqLogUtil.e(TAG, e.toString())

                }
                .collect { response ->
                    // 在主线程处理结果
                    response.data?.let {
                        list.addAll(it.data)
                        mAdapter.setList(list, true)
                        autoPlayDelay()
                    }
                }

        }
    }

    /**
     * 分页获取更多数据
     */
    private fun getMoreList(isLoadMore: Boolean) {
        // Shared by refresh and load-more; isLoadMore decides which indicator is finished and
        // whether the list is replaced or extended.
        lifecycleScope.launch {
            flow {
                val apiService =
                    RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor())
                val response = apiService.getDiscoverList(currentPage, 20)
                emit(response)
            }.flowOn(Dispatchers.IO)  // 在IO线程执行网络请求
                .catch { e ->
                    // 捕获异常
                    QxqLogUtil.e(TAG, e.toString())
                    // On failure the page increase from load-more is undone, and the matching
                    // indicator is finished as failed.
                    if (isLoadMore) {
                        currentPage--
                        binding.refreshLayout.finishLoadMore(false)
                    } else {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }
                .collect { response ->
                    // 在主线程处理结果
                    if (isLoadMore) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        list.clear()
                        binding.refreshLayout.finishRefresh()
                    }

                    // Only code 200 with data counts as success. An empty page on load-more marks
                    // the end of data, while an empty refresh is only logged; addAll and setList
                    // still run in both cases.
                    if (response.data != null && response.code == 200) {
                        if (response.data!!.data.isEmpty()) {
                            if (!isLoadMore) {
                                QxqLogUtil.e("具体数据获取为空，请联系客服")
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }

                        list.addAll(response.data!!.data)
                        // Passes true on refresh and false on load-more, matching the true used by
                        // the first load.
                        mAdapter.setList(list, !isLoadMore)
                        autoPlayDelay()

                    } else {
                        QxqLogUtil.e("请求失败，请联系客服")
                    }
                }

        }
    }

    /**
     * 播放视频
     */
    private fun autoPlayVideo() {
        if (isStart) return
        isStart = true
        // 遍历当前屏幕上的所有item，找到完全可见的视频并开始播放，其余的停止
        val firstVisibleIndex = 0
        val lastVisibleIndex = binding.rvModels.childCount
        for (i in firstVisibleIndex..<lastVisibleIndex) {
            val childAt = binding.rvModels.getChildAt(i)
            if (childAt != null) {
                val holder = childAt.tag as DiscoverAdapter.ViewHolder

                val localVisibleRect = Rect()

                // The visible rect is in the layout's own coordinates, so full visibility means
                // top 0 and bottom equal to its height. Example: height 400 with 100 px clipped at
                // the top gives top 100, so that item is paused and released.
                holder.videoLayout.getLocalVisibleRect(localVisibleRect)

                val totalHeight = holder.videoLayout.height
                if (localVisibleRect.top == 0 && localVisibleRect.bottom == totalHeight) {
                    //item全部可见才允许播放
                    QxqLogUtil.e("1111111", "--可见---" + holder.mPosition)
                    QxqLogUtil.e("1111111", "--rect.top---" + localVisibleRect.top)
                    QxqLogUtil.e("1111111", "--rect.bottom---" + localVisibleRect.bottom)
                    // mPosition from the holder is passed back to startPlay, which looks the view
                    // up again through the layout manager.
                    startPlay(holder.mPosition)
                } else {
                    holder.mVideoView.pause()
                    holder.mVideoView.release()

                }
            }
        }
        isStart = false
    }


    /**
     * 播放视频
     * @param adapterPosition  列表中的位置
     */
    private fun startPlay(adapterPosition: Int) {
        // findViewByPosition returns null when that position is not laid out; playback is then
        // skipped.
        val lastVisibleItem: View = mGridLayoutManager.findViewByPosition(adapterPosition) ?: return
        val holder = lastVisibleItem.tag as DiscoverAdapter.ViewHolder
        val videoView = holder.mVideoView
        // A new controller is built on each call and attached before the URL is set.
        val controller = StandardVideoController(getMContext())
        videoView.setVideoController(controller)
        var model = mAdapter.getModel(holder.mPosition)
        // The play URL comes from PreloadManager for the model's video_2s field; a null model
        // passes null here.
        val currentUrl = PreloadManager.getInstance(getMContext()).getPlayUrl(model?.video_2s)

        QxqLogUtil.e("1111111", "--video---${model?.video}")

        videoView.setUrl(currentUrl) // 设置视频地址
        controller.addControlComponent(holder.cPlayerView, true) // 控制器
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        // Previews play muted, looping and center-cropped to fill the rounded item area.
        videoView.setMute(true);
        videoView.setLooping(true)
        videoView.start() // 开始播放 （进行网络请求）
    }

    /**
     * 延时500ms后自动播放可见的视频
     */
    fun autoPlayDelay() {
        // Posted on the RecyclerView, so it runs on the main thread after 500 ms, once the new
        // items have had time to lay out and their visibility can be measured.
        binding.rvModels.postDelayed({
            autoPlayVideo()
        }, 500L)

    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen restarts previews that onPause released.
        autoPlayDelay()
    }

    override fun onPause() {
        super.onPause()
        // Releases the player of every attached child; the tag is again assumed to be a
        // DiscoverAdapter.ViewHolder.
        for (i in 0..<binding.rvModels.childCount) {
            val holder = binding.rvModels.getChildAt(i).tag as DiscoverAdapter.ViewHolder
            holder.mVideoView.release()
        }
    }


}
