/*
 * Shows a paged two-column grid of samples from one fixed category, with muted looping previews
 * that autoplay only in fully visible cells, and opens a preview screen for a tapped item.
 * initModelData loads page 1 once, and getMoreList serves pull-to-refresh and load-more from
 * currentPage; both fill the shared list that the adapter displays. Each successful load, each
 * resume and each settled scroll leads to autoPlayVideo, which starts cells whose video area is
 * fully on screen through startPlay and releases the rest. Detaching a cell and pausing the
 * activity also release players. Every playback path casts an item view's tag to
 * CategoryItemAdapter.ViewHolder, so each item view must carry its holder as its tag.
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
import com.garnotra.create.app.adapter.CategoryItemAdapter
import com.garnotra.create.app.bean.CategoryItemModel
import com.garnotra.create.app.bean.DiscoverItemModel
import com.garnotra.create.app.databinding.ActivityAiHugModelBinding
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import xyz.doikki.videocontroller.StandardVideoController

/**
 * The binding inflater given to BaseActivity provides binding, whose titleBar, refreshLayout and
 * rvModels the rest of the class drives.
 */
class AIHugModelActivity : BaseActivity<ActivityAiHugModelBinding>(ActivityAiHugModelBinding::inflate) {

    /**
     * Backing list handed to the adapter; the initial load and load-more append to it, and refresh
     * clears and refills it, so it holds every page loaded since the last refresh.
     */
    val list: ArrayList<CategoryItemModel.SampleModel> = ArrayList()
    /**
     * Two columns, vertical; startPlay also queries it to find the item view for a position.
     */
    private val mGridLayoutManager: StaggeredGridLayoutManager by lazy {
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    internal val mAdapter: CategoryItemAdapter by lazy {
        CategoryItemAdapter(mContext)
    }
    /**
     * 1-based page number sent with each getMoreList request; refresh resets it to 1.
     */
    var currentPage: Int = 1

    /**
     * The status bar is made immersive first, then the title bar gets the top inset so it is not
     * drawn under the status bar.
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
                // currentPage is advanced before the request; if the request fails it is
                // rolled back so the next load-more asks for the same page again.
                currentPage++
                getMoreList(true)
            }

            // Refresh always restarts at page 1, and getMoreList clears the list only after that
            // page has come back successfully.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                getMoreList(false)
            }

        })

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }

        })
    }

    private fun initRv() {
        binding.rvModels.setLayoutManager(mGridLayoutManager)
        (binding.rvModels.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
        (binding.rvModels.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        (binding.rvModels.itemAnimator as DefaultItemAnimator).setChangeDuration(0)
        // Tapping a card converts it into a DiscoverItemModel sample and hands it to
        // PreviewActivity as the Parcelable extra discover_model.
        mAdapter.setItemClick(object : CategoryItemAdapter.ItemClick {
            override fun onClick(dataBean: CategoryItemModel.SampleModel, po: Int) {
                val bundle = Bundle()
                bundle.putParcelable("discover_model", convertModel(dataBean))
                val intent = Intent(this@AIHugModelActivity, PreviewActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        })
        binding.rvModels.setAdapter(mAdapter)
        binding.rvModels.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so autoplay is checked again only once
                // scrolling has stopped, not on every frame.
                if (newState == 0) {
                    autoPlayVideo()
                }
            }
        })
        //添加RecyclerView监听器
        binding.rvModels.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                //当View与RecyclerView剥离时，停止对应的视频
                val findViewById = view.findViewById<RoundRelativeLayout>(R.id.videoLayout)
                // Only the first child of the video container is compared with the holder's video
                // view, so a cell whose player is not mounted there is left alone; a full-screen
                // player also keeps running.
                val player =
                    findViewById.getChildAt(0)
                val holder = view.tag as CategoryItemAdapter.ViewHolder
                if (player != null && player == holder.mVideoView &&
                    !holder.mVideoView.isFullScreen()
                ) {
                    holder.mVideoView.pause()
                    holder.mVideoView.release()
                }
            }
        })
    }

    /**
     * Loads page 1 with 20 items once at startup and appends it without clearing; a failure is
     * only logged and leaves the refresh layout untouched.
     */
    private fun initModelData() {
        //初始化列表数据
        lifecycleScope.launch {
            flow {
                emit(
                    RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor())
                        .getCategoryList("拥抱过去自己", 1, 20)
                )
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    QxqLogUtil.e(this.TAG, e.toString())
                }.collect {
                    // A null data field skips the update without any message; only the first entry
                    // of categoryList is read.
                    it.data?.let { data ->
                        QxqLogUtil.e("222222", data.categoryList[0].last_page.toString())
                        list.addAll(data.categoryList[0].list)
                        mAdapter.setList(list, true)
                        autoPlayDelay()
                    }
                }
        }
    }

    /**
     * Requests currentPage with a page size of 20 on the IO dispatcher; collect runs back in
     * lifecycleScope on the main thread, where the list, the adapter and the refresh layout are
     * touched.
     */
    private fun getMoreList(isLoadMore: Boolean) {
        lifecycleScope.launch {
            flow {
                emit(
                    RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor())
                        .getCategoryList("拥抱过去自己", currentPage, 20)
                )
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    QxqLogUtil.e(this.TAG, e.toString())
                    // A thrown error is handled the same way as a failed response.
                    finishFailed(isLoadMore)
                }.collect {
                    // A failed or empty response finishes the refresh header or load-more
                    // footer and returns before the backing list is touched.
                    if (it.data==null|| it.code!=200){
                        QxqLogUtil.e("请求失败，请联系客服")
                        finishFailed(isLoadMore)
                        return@collect
                    }
                    // Clearing happens only after the response is checked.
                    if (!isLoadMore){
                        list.clear()
                    }
                    // When last_page is less than currentPage there are no items to add, so the
                    // footer is marked as no more data instead.
                    if (it.data?.categoryList!![0].last_page >= currentPage) {
                        list.addAll(it.data?.categoryList!![0].list)
                        // The second argument is true for a refresh and false for load-more,
                        // matching the true that initModelData passes on the first load.
                        mAdapter.setList(list, !isLoadMore)
                        autoPlayDelay()
                        if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore()
                        } else {
                            binding.refreshLayout.finishRefresh()
                        }

                        if (!isLoadMore){
                            // The empty-page check applies only to refresh; an empty load-more
                            // page still finishes normally.
                            if (it.data?.categoryList!![0].list.isEmpty()){
                                QxqLogUtil.e("具体数据获取为空，请联系客服")
                            }
                        }
                    } else {
                        // Example: with last_page 3, a load-more that advances currentPage to 4
                        // ends here; nothing is appended and currentPage stays at 4.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
        }
    }

    /**
     * Closes the header or footer in a failed state. Example: a load-more that raised currentPage
     * from 2 to 3 and then failed drops it back to 2; refresh needs no rollback because it always
     * uses page 1.
     */
    private fun finishFailed(isLoadMore: Boolean) {
        if (isLoadMore) {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.refreshLayout.finishRefresh(false)
        }
    }

    /**
     * 防止autoPlayVideo重入的标记
     */
    private var isStart = false
    /**
     * Walks only the attached children, so cells that scrolled out are left to the detach
     * listener; several fully visible cells can each start playing in the same pass.
     */
    private fun autoPlayVideo() {
        if (isStart) return
        isStart = true
        val childCount = binding.rvModels.childCount
        //从recyclerView获取到当前可见区域的所有item项的view信息,进而判断每个item对应的视频是否应该播放
        for (i in 0 until childCount) {
            val item = binding.rvModels.getChildAt(i)
            if (item != null) {
                val holder = item.tag as CategoryItemAdapter.ViewHolder
                val rect = Rect()
                //获取视频区域的可见范围
                holder.videoLayout.getLocalVisibleRect(rect)
                // Example: a video area 300 px high with a visible rect of top 0 and bottom 300
                // plays; if its top 40 px are clipped, the rect starts at 40 and the player is
                // paused and released.
                val videoHeight: Int = holder.videoLayout.getHeight()
                //视频区域完全可见时播放
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    //播放这一条
                    QxqLogUtil.e("1111111", "--可见---" + holder.mPosition)
                    QxqLogUtil.e("1111111", "--rect.top---" + rect.top)
                    QxqLogUtil.e("1111111", "--rect.bottom---" + rect.bottom)
                    startPlay(holder.mPosition)
                } else {
                    //否则停止该视频
                    holder.mVideoView.pause()
                    holder.mVideoView.release()
                }
            }
        }
        isStart = false
    }

    /**
     * Builds a new StandardVideoController on each call and attaches the holder's cPlayerView to
     * it before starting.
     */
    private fun startPlay(position: Int) {
        //获取给定位置的item view
        val view = mGridLayoutManager.findViewByPosition(position)
        // The position may no longer have a laid-out view, and in that case nothing plays.
        if (view == null) return
        val holder = view.tag as CategoryItemAdapter.ViewHolder
        val player = holder.mVideoView
        //在播放前加载controller
        val controller = StandardVideoController(mContext)
        //给videoPlayer设置controller
        player.setVideoController(controller)
        // The model is looked up by the holder's mPosition; its video_2s field is what
        // PreloadManager turns into the play URL, and a null model passes null.
        val model = mAdapter.getModel(holder.mPosition)
        //获取视频链接
        val url = PreloadManager.getInstance(mContext).getPlayUrl(model?.video_2s)
        QxqLogUtil.e("1111111", "--video---" + model?.video)
        //给播放器设置链接
        player.setUrl(url)
        //添加控制器
        controller.addControlComponent(holder.cPlayerView, true)
        //设置缩放类型，静音循环播放
        player.setScreenScaleType(5)
        // Muted and looping, so a preview repeats silently until autoPlayVideo, the detach
        // listener or onPause releases it.
        player.setMute(true)
        player.setLooping(true)
        player.start()
    }

    /**
     * Waits 1000 ms before autoPlayVideo so the grid can lay out new items before visibility is
     * measured; it runs after each successful load and on resume.
     */
    internal fun autoPlayDelay() {
        binding.rvModels.postDelayed(Runnable {
            autoPlayVideo()
        } , 1000)
    }

    override fun onResume() {
        super.onResume()
        // Players released in onPause are set up again here by the delayed autoplay pass.
        autoPlayDelay()
    }

    override fun onPause() {
        super.onPause()
        // Every attached child's player is released, not just paused, so startPlay must set it up
        // again after resume.
        for (i in 0..<binding.rvModels.childCount) {
            val holder = binding.rvModels.getChildAt(i).tag as CategoryItemAdapter.ViewHolder
            holder.mVideoView.release()
        }
    }

    /**
     * Fields map by position into the DiscoverItemModel constructor; the third and ninth arguments
     * have no counterpart here and are filled with empty strings.
     */
    private fun convertModel(dataBean: CategoryItemModel.SampleModel): DiscoverItemModel.SampleModel = DiscoverItemModel.SampleModel(
        dataBean.id,
        dataBean.cover,
        "",
        dataBean.video,
        dataBean.video_2s,
        dataBean.type,
        dataBean.content_type,
        dataBean.title,
        "",
        dataBean.prompt,
        dataBean.negative_prompt,
        dataBean.duration,
        dataBean.cfg,
        dataBean.kling_version,
        dataBean.priority,
        dataBean.width,
        dataBean.height
    )
}
