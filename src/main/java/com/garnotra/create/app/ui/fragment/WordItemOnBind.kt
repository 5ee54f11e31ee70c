/*
 * Binds one document row: loads the item's thumbnail into the cover image with Glide and writes
 * its title and summary to their text views.
 */
package com.garnotra.create.app.ui.fragment

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.WordListBean

class WordItemOnBind(private val fragment: HomeFragment): Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Glide is tied to the fragment's context, so requireContext throws if the fragment is
        // detached when a row binds.
        Glide.with(fragment.requireContext())
            .load(holder.getModel<WordListBean.ItemBean>().thumbnail)
            .into(holder.findView<ImageView>(R.id.cover))
        holder.findView<TextView>(R.id.title).text = holder.getModel<WordListBean.ItemBean>().title
        holder.findView<TextView>(R.id.summary).text = holder.getModel<WordListBean.ItemBean>().summary
    }
}
