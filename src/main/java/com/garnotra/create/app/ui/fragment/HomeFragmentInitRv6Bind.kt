/*
 * Binds one row of hot-word items: Glide loads the item's thumbnail into ivCover using the
 * fragment's context, and tvName shows its title.
 */
package com.garnotra.create.app.ui.fragment

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.WordListBean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class HomeFragmentInitRv6Bind(private val homeFragment: HomeFragment) : Lambda<Unit>(1),
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(item: BindingAdapter.BindingViewHolder) {
        // requireContext throws if the fragment is no longer attached when a row binds.
        Glide.with(homeFragment.requireContext()).load((item.getModel() as WordListBean.ItemBean).thumbnail).into(item.findView<ImageView>(
            R.id.ivCover))
        item.findView<TextView>(R.id.tvName).setText((item.getModel() as WordListBean.ItemBean).title)
    }
}
