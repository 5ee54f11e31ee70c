/*
 * Binds a material row by casting its model to MaterialBean.ItemBean, loading the cover with
 * Glide, and showing the title with the ic_excel icon to its left.
 */
package com.garnotra.create.app.ui.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.garnotra.create.app.R
import com.garnotra.create.app.bean.MaterialBean
import com.rallalio.baselib.extend.setLeftDrawable

class HomeFragmentInitRv4Bind(private val homeFragment: HomeFragment) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        Glide.with(homeFragment.requireContext())
            .load((holder.model as MaterialBean.ItemBean).cover)
            .into(holder.findView<ImageView>(R.id.iv_material_cover))
        holder.findView<TextView>(R.id.tv_material_name).text =
            (holder.model as MaterialBean.ItemBean).title
        // The icon is set again on each bind, without a theme, so a recycled row never keeps an
        // icon from another row.
        holder.findView<TextView>(R.id.tv_material_name).setLeftDrawable(
            ResourcesCompat.getDrawable(homeFragment.resources, R.mipmap.ic_excel, null)
        )
    }
}
