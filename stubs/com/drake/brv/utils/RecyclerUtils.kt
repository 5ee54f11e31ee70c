// Stands in for BRV's RecyclerView helpers (com.drake.brv.utils, no registry serves it).
package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.BindingAdapter

object BRV {
    var debounceClickInterval = 500L
    var debounceGlobalEnabled = false
}

/**
 * This always sets a plain vertical LinearLayoutManager and takes no options. BRV's linear instead
 * accepts orientation, reverse and scroll arguments, each with a default.
 */
fun RecyclerView.linear(): RecyclerView = apply { layoutManager = LinearLayoutManager(context) }

fun RecyclerView.grid(spanCount: Int): RecyclerView = apply { layoutManager = GridLayoutManager(context, spanCount) }

fun RecyclerView.staggered(spanCount: Int): RecyclerView =
    apply { layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) }

/** Sets up a BindingAdapter on this list; a list without a layout manager gets a linear one. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    if (layoutManager == null) linear()
    this.adapter = adapter
    return adapter
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    @JvmName("assignModels") set(value) = bindingAdapter.setModels(value)

fun RecyclerView.setModels(models: List<Any?>?) = bindingAdapter.setModels(models)

fun RecyclerView.addModels(models: List<Any?>?) = bindingAdapter.addModels(models)
