/*
 * Shows face-fusion templates for one category in a two-column staggered grid and auto-plays
 * muted, looping video previews in the cards that are fully visible. initData loads page 1 into
 * the shared list. The refresh layout's pull-to-refresh and load-more callbacks then reload page 1
 * or append the next page, using currentPage to track the page. After each successful load and
 * each time scrolling stops, autoPlayVideo starts players in fully visible cards and pauses the
 * rest. Pausing the fragment or detaching a card releases players, and tapping a card opens
 * VideoFaceFusionActivity with that template's id.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dylanc.longan.TAG
import com.dylanc.longan.mainThread
import com.garnotra.create.app.R
import com.garnotra.create.app.adapter.FaceFusionAdapter
import com.garnotra.create.app.bean.FaceFusionTemplateModel
import com.garnotra.create.app.databinding.FragmentFaceFusionListBinding
import com.garnotra.create.app.http.RetrofitClient
import com.garnotra.create.app.http.interceptro.ResponseDecryptInterceptor
import com.garnotra.create.app.ui.activity.VideoFaceFusionActivity
import com.rallalio.baselib.base.BaseFragment
import com.rallalio.baselib.cache.PreloadManager
import com.qxq.utils.QxqLogUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

class FaceFusionListFragment :
    BaseFragment<FragmentFaceFusionListBinding>(FragmentFaceFusionListBinding::inflate) {

    /**
     * Created lazily because requireContext only works once the fragment is attached.
     */
    private val mAdapter by lazy { FaceFusionAdapter(requireContext()) }
    /**
     * Holds the page number of the most recent request; refresh resets it to 1 and load more
     * increments it before requesting.
     */
    private var currentPage = 1
    /**
     * Collects every template loaded so far across pages, and the same instance goes to the
     * adapter on each update, so a refresh must clear it before refilling.
     */
    private val list by lazy { ArrayList<FaceFusionTemplateModel.Template>() }
    /**
     * Sent as the category with every list request; it is read from the "face_template" argument
     * that newInstance sets, with a fixed default when the fragment has no arguments.
     */
    private val category by lazy { arguments?.getString("face_template") ?: "优雅" }

    companion object {
        /**
         * The category is stored in arguments rather than a field so it survives when the system
         * recreates the fragment.
         */
        fun newInstance(type: String): FaceFusionListFragment {
            return FaceFusionListFragment().apply {
                arguments = Bundle().apply {
                    putString("face_template", type)

                }
            }
        }
    }

    override fun initView() {
        initListener()
        initRv()
    }

    override fun initData() {
        getFirstTemplateList()
    }

    /**
     * The first resume is skipped because getFirstTemplateList schedules playback once its data
     * arrives; later resumes restart the previews that onPause released.
     */
    override fun onFragmentResume(first: Boolean) {
        if (!first) {
            autoPlayDelay()
        }
    }

    override fun onPause() {
        super.onPause()
        //停止所有播放
        binding.rvTemplate.children.forEach {
            val holder = it.tag as FaceFusionAdapter.ViewHolder
            holder.mVideoView.pause()
            holder.mVideoView.release()
        }
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request and is rolled back if the request
                // throws, so the next load more asks for that page again.
                currentPage += 1
                getMoreList(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                getMoreList(false)
            }
        })
    }

    //初始化RecyclerView
    private fun initRv() {
        val mStagGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvTemplate.layoutManager = mStagGridLayoutManager
        (binding.rvTemplate.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (binding.rvTemplate.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvTemplate.itemAnimator?.setChangeDuration(0)
        mAdapter.setItemClick(object : FaceFusionAdapter.ItemClick {
            override fun onClick(dataBean: FaceFusionTemplateModel.Template, po: Int) {
                //换脸视频
                startActivity(Intent(requireActivity(), VideoFaceFusionActivity::class.java).apply {
                    putExtra("face_modelId", dataBean.id)
                })
            }
        })
        binding.rvTemplate.adapter = mAdapter

        // Playback is checked only when scrolling stops, so cards passing through the viewport
        // during a fling never start players.
        binding.rvTemplate.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mainThread {
                        autoPlayVideo()
                    }
                }
            }
        })

        binding.rvTemplate.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            // Releasing on detach frees the player of a card that scrolled off screen or was
            // recycled; getChildAdapterPosition may return NO_POSITION at this point, and it is
            // only logged.
            override fun onChildViewDetachedFromWindow(view: View) {
                val mVideoView = view.findViewById<VideoView>(R.id.videoView)
                val position = binding.rvTemplate.getChildAdapterPosition(view)
                mVideoView?.let {
                    QxqLogUtil.e("1111111", "Position:${position},mVideoView.release")
                    mVideoView.release()
                }
            }

        })
    }

    //HttpClient获取换脸模板列表数据
    private fun getFirstTemplateList() {
        // Runs in lifecycleScope, so the request is cancelled when the fragment is destroyed; the
        // network call runs on IO and collection comes back to the main thread.
        lifecycleScope.launch {
            flow {
                val api = RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor())
                // The first load asks for 20 items on page 1, the same page size as later pages.
                emit(api.getFaceFusionTemplateList(category, 1, 20))
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    QxqLogUtil.e(TAG, e.message.toString())
                }.collect { bean ->
                    if (bean.data != null && bean.code == 200) {
                        // Only a 200 response carrying data replaces the list; an error is only
                        // logged and the list is left as it was.
                        list.clear()
                        list.addAll(bean.data!!.templateList)
                        mAdapter.setList(list, false)
                        //start play
                        autoPlayDelay()
                    }
                }
        }

    }

    //刷新或加载下一页数据
    private fun getMoreList(isLoadMore: Boolean) {
        // currentPage is read inside the flow, so the request uses the value the listener set just
        // before this launch.
        lifecycleScope.launch {
            flow {
                val api = RetrofitClient.getApiWithInterceptor(ResponseDecryptInterceptor())
                emit(api.getFaceFusionTemplateList(category, currentPage, 20))
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    QxqLogUtil.e(TAG, e.message.toString())
                    if (isLoadMore) {
                        currentPage -= 1
                        binding.refreshLayout.finishLoadMore(false)
                    } else {
                        binding.refreshLayout.finishRefresh(false)
                    }
                }.collect { bean ->
                    if (isLoadMore) {
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        // On refresh the accumulated list is emptied only after a response
                        // arrives, so a failed request keeps the old items. On a failed or
                        // cancelled request the flow catches the error and never collects, so
                        // finishRefresh and finishLoadMore are called in the catch block instead.
                        list.clear()
                        binding.refreshLayout.finishRefresh()
                    }
                    if (bean.data != null && bean.code == 200) {
                        // An empty page on load more marks the end, so the footer stops offering
                        // more; an empty refresh is only logged. In both cases the empty page is
                        // still added and pushed to the adapter.
                        if (bean.data != null && bean.data!!.templateList.isEmpty()) {
                            if (!isLoadMore) {
                                QxqLogUtil.e("具体数据获取为空，请联系客服")
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                        list.addAll(bean.data!!.templateList)
                        // The second argument is true on refresh and false on load more, and the
                        // first load passes false.
                        mAdapter.setList(list, !isLoadMore)
                        autoPlayDelay()
                    } else {
                        QxqLogUtil.e("请求失败，请联系客服")
                    }
                }
        }
    }

    /**
     * Locks on this fragment so that calls from the scroll listener and from delayed posts cannot
     * interleave.
     */
    @Synchronized
    private fun autoPlayVideo() {
        val childs = binding.rvTemplate.children
        QxqLogUtil.e("444444", "--遍历RecyclerView子控件---childs:${childs.count()}")
        childs.forEach {
            val holder = it.tag as FaceFusionAdapter.ViewHolder
            val rect = Rect()
            // getLocalVisibleRect fills the rect with the visible part in the view's own
            // coordinates.
            holder.videoLayout.getLocalVisibleRect(rect)
            //VideoView的高度
            val mHeight = holder.videoLayout.height
            QxqLogUtil.e(
                "111111",
                "Top:${rect.top},left:${rect.left},right:${rect.right},bottom:${rect.bottom}"
            )
            // A card plays only when it is fully visible vertically: with a height of 400, a rect
            // with top 0 and bottom 400 plays, while a card scrolled 120 px off the top gives top
            // 120 and is paused.
            if (rect.top == 0 && rect.bottom == mHeight) {

                QxqLogUtil.e("2222222", "--可见---${holder.mPosition}")

                //获取当前项数据对象
                val preloadManager = PreloadManager.getInstance(requireContext())
                val url = preloadManager.getPlayUrl(mAdapter.getModel(holder.mPosition)?.videoPreview)
                if (url != ""){
                    // A card that is already playing is left alone so repeated calls do not
                    // restart it; return@forEach moves on to the next child only.
                    if (holder.mVideoView.isPlaying) {
                        QxqLogUtil.e("33333", "--正在播放---${holder.mPosition}")
                        return@forEach
                    }

                    // A new controller is built for each start, with the holder's cPlayerView
                    // added as its control component.
                    val controller = StandardVideoController(requireContext())
                    controller.addControlComponent(holder.cPlayerView, true)
                    holder.mVideoView.apply {
                        this.setUrl(url)
                        this.setVideoController(controller)
                        this.setScreenScaleType(5)
                        this.setMute(true)  //静音播放
                        this.setLooping(true)
                        this.start()
                    }
                }

            } else {
                QxqLogUtil.e("2222222", "--不可见---${holder.mPosition}")
                holder.mVideoView.pause()
            }
        }
    }

    /**
     * Posted with a 600 ms delay on the RecyclerView so the layout can place new items before
     * their visibility is measured.
     */
    private fun autoPlayDelay() {
        binding.rvTemplate.postDelayed({
            autoPlayVideo()
        }, 600)
    }

}
