/*
 * Scrolls a RecyclerView so that the target item ends up centred in the list rather than at an
 * edge. It replaces the target handling of LinearSmoothScroller and keeps that class's
 * deceleration timing and interpolator.
 */
package com.garnotra.create.app.helper

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class MyLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun onTargetFound(
        targetView: View,
        state: RecyclerView.State,
        action: Action
    ) {
        val layoutManager = layoutManager!!
        // Requires a layout manager that scrolls in at least one direction, since a null helper
        // throws here.
        val orientationHelper = getOrientationHelper(layoutManager)!!
        val dy = distanceToCenter(layoutManager, targetView, orientationHelper)
        // The time grows with the distance, so a target that is already centred (dy of 0) leaves
        // the action unchanged.
        val distanceTime = calculateTimeForDeceleration(dy)
        if (distanceTime > 0) {
            if (layoutManager.canScrollVertically())
                action.update(0, dy, distanceTime, mDecelerateInterpolator)
            else
                action.update(dy, 0, distanceTime, mDecelerateInterpolator)
        }
    }

    private fun distanceToCenter(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
        helper: OrientationHelper
    ): Int {
        val childCenter =
            helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2
        // For example, a child starting at 100 with height 200 has centre 200; with
        // startAfterPadding 20 and totalSpace 1000 the list centre is 520, so dy is -320 and the
        // list scrolls back. Without clipToPadding, the centre is half of the full end.
        return childCenter - if (layoutManager.clipToPadding)
            helper.startAfterPadding + helper.totalSpace / 2
        else
            helper.end / 2
    }

    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (layoutManager.canScrollVertically())
            return OrientationHelper.createVerticalHelper(layoutManager)
        if (layoutManager.canScrollHorizontally())
            return OrientationHelper.createHorizontalHelper(layoutManager)
        return null
    }
}
