/*
 * Binds a hot-word tag by showing its String model and marking it selected only when its position
 * equals the shared selectIndex.
 */
package com.garnotra.create.app.ui.fragment

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.garnotra.create.app.R
import kotlin.jvm.internal.Ref

class HomeFragmentInitRv2Bind(private val selectIndex: Ref.IntRef) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.findView<TextView>(R.id.tvName).text = (holder.model as String)
        holder.findView<TextView>(R.id.tvName).isSelected =
            (holder.modelPosition == selectIndex.element)
    }
}
