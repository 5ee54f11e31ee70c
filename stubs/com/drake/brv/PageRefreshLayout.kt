// Stands in for BRV's PageRefreshLayout (com.drake.brv, no registry serves it): the served
// SmartRefreshLayout with a page counter. onRefresh runs for pull-to-refresh (index back to 1) and
// for load-more; addData puts the page into the list inside and closes the refresh/load.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PageRefreshLayout(context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs) {
    /** The page to request next; 1 on refresh, one up after each addData. */
    var index = 1
    private var loadingMore = false
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: RefreshLayout) = load(false)
            override fun onLoadMore(layout: RefreshLayout) = load(true)
        })
    }

    private fun load(more: Boolean) {
        loadingMore = more
        if (!more) index = 1
        onRefresh?.invoke(this)
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onRefresh = block }

    /** Reloads from the first page without the pull animation. */
    fun refresh() = load(false)

    /** A refresh replaces the list, a load-more appends to it; hasMore decides if more pages follow. */
    fun addData(data: List<Any?>?, hasMore: BindingAdapter.() -> Boolean = { true }) {
        // Unlike BRV's PageRefreshLayout, no empty or error state page is shown.
        val adapter = findList(this)?.bindingAdapter ?: throw IllegalStateException("PageRefreshLayout holds no RecyclerView")
        if (loadingMore) adapter.addModels(data) else adapter.setModels(data)
        val more = adapter.hasMore()
        index += 1
        finish(true, more)
    }

    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (loadingMore) {
            if (hasMore) finishLoadMore(success) else finishLoadMoreWithNoMoreData()
        } else {
            finishRefresh(success)
            setNoMoreData(!hasMore)
        }
    }

    private fun findList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }
}
