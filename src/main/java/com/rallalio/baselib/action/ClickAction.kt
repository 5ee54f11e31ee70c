/*
 * Lets an implementing screen bind one click listener to many views, given either as ids found
 * through its own findViewById or as view references. The overloads without a listener pass the
 * implementer itself, whose default onClick does nothing.
 */
package com.rallalio.baselib.action

import android.view.View

import androidx.annotation.IdRes

interface ClickAction : View.OnClickListener {
    override fun onClick(view: View) {}

    fun setOnClickListener(vararg ids: Int) {
        setOnClickListener(this, *ids)
    }

    fun setOnClickListener(listener: View.OnClickListener?, vararg ids: Int) {
        for (viewId in ids) {
            // Ids that resolve to no view are skipped; a null listener clears clicks.
            findViewById<View?>(viewId)?.setOnClickListener(listener)
        }
    }

    fun setOnClickListener(vararg views: View?) {
        setOnClickListener(this, *views)
    }

    fun setOnClickListener(listener: View.OnClickListener?, vararg views: View?) {
        for (itemView in views) {
            itemView?.setOnClickListener(listener)
        }
    }

    /**
     * 查找 View
     */
    fun <V : View?> findViewById(@IdRes id: Int): V?
}
