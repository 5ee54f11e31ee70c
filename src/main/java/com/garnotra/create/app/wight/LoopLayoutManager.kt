/*
 * A RecyclerView layout manager that lines items up in one row or column and wraps positions
 * modulo itemCount, so scrolling never reaches an end. onLayoutChildren fills the visible area
 * starting from position 0. scroll adds items at the leading edge, shifts every child by the
 * distance and recycles any child wholly outside the padded area. begin and space are the first
 * and last usable coordinates along the scroll axis; add both measures a child and places it
 * against a given edge.
 */
package com.garnotra.create.app.wight

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items in one line that wraps around endlessly: after the last item comes the first again.
 */
class LoopLayoutManager(private val orientation: Int) : RecyclerView.LayoutManager() {
    private val horizontal get() = orientation == RecyclerView.HORIZONTAL
    private val begin get() = if (horizontal) paddingLeft else paddingTop
    /**
     * space is an end coordinate, not a length: the width minus the right padding, or the height
     * minus the bottom padding.
     */
    private val space get() = if (horizontal) width - paddingRight else height - paddingBottom

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollHorizontally() = horizontal
    override fun canScrollVertically() = !horizontal

    private fun startOf(v: View) = if (horizontal) getDecoratedLeft(v) else getDecoratedTop(v)
    private fun endOf(v: View) = if (horizontal) getDecoratedRight(v) else getDecoratedBottom(v)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) return
        var pos = 0
        var edge = begin
        while (edge < space) {
            val end = endOf(add(recycler, pos, edge, true))
            // A child with no extent would never move the edge forward, so the loop stops instead
            // of spinning.
            if (end <= edge) break
            edge = end
            // Positions wrap, so three items that fit twice fill the row as 0,1,2,0,1,2.
            pos = (pos + 1) % itemCount
        }
    }

    private fun add(recycler: RecyclerView.Recycler, pos: Int, edge: Int, atEnd: Boolean): View {
        val v = recycler.getViewForPosition(pos)
        if (atEnd) addView(v) else addView(v, 0)
        measureChildWithMargins(v, 0, 0)
        val w = getDecoratedMeasuredWidth(v)
        val h = getDecoratedMeasuredHeight(v)
        if (horizontal) {
            // Adding at the end puts the view's start on edge; adding at the front puts its end
            // there, e.g. edge 100 and width 40 place it from 60 to 100.
            val l = if (atEnd) edge else edge - w
            layoutDecoratedWithMargins(v, l, paddingTop, l + w, paddingTop + h)
        } else {
            val t = if (atEnd) edge else edge - h
            layoutDecoratedWithMargins(v, paddingLeft, t, paddingLeft + w, t + h)
        }
        return v
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scroll(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scroll(dy, recycler)

    private fun scroll(d: Int, recycler: RecyclerView.Recycler): Int {
        if (childCount == 0 || d == 0) return 0
        if (d > 0) {
            var last = getChildAt(childCount - 1)!!
            while (endOf(last) - d < space) {
                // Items are appended until the last one still reaches the end after the shift by
                // d, so no gap opens at the trailing side.
                val next = add(recycler, (getPosition(last) + 1) % itemCount, endOf(last), true)
                if (endOf(next) <= endOf(last)) break
                last = next
            }
        } else {
            var first = getChildAt(0)!!
            while (startOf(first) - d > begin) {
                val prev = add(recycler, (getPosition(first) - 1 + itemCount) % itemCount, startOf(first), false)
                // A front item of zero size stops the filling, for the same reason as in
                // onLayoutChildren.
                if (startOf(prev) >= startOf(first)) break
                first = prev
            }
        }
        if (horizontal) offsetChildrenHorizontal(-d) else offsetChildrenVertical(-d)
        // Walks backwards because removing a child shifts the indices of the ones after it.
        for (i in childCount - 1 downTo 0) {
            val v = getChildAt(i)!!
            if (endOf(v) <= begin || startOf(v) >= space) removeAndRecycleView(v, recycler)
        }
        // The whole distance is always consumed, which is what lets the list scroll without limit.
        return d
    }
}
