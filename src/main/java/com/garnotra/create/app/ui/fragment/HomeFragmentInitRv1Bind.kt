/*
 * Binds a hot-model row by casting the holder's model to HotModelItemBean, loading its cover into
 * ivCover through Glide, and filling tvName and tvDes.
 */
package com.garnotra.create.app.ui.fragment

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.drake.brv.BindingAdapter
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.HotModelItemBean
import com.garnotra.create.app.glide.CustomGlideUrl

class HomeFragmentInitRv1Bind(private val homeFragment: HomeFragment) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // requireContext throws if the fragment is detached, and RESOURCE caching keeps only the
        // decoded image, not the downloaded original.
        Glide.with(homeFragment.requireContext()).load(CustomGlideUrl((holder.model as HotModelItemBean).cover))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.findView<ImageView>(R.id.ivCover))
        holder.findView<TextView>(R.id.tvName).text = (holder.model as HotModelItemBean).application
        holder.findView<TextView>(R.id.tvDes).text = (holder.model as HotModelItemBean).description
    }
}
