/*
 * Binds one festival row of a list adapter: it fills name, date and the days-left label from the
 * row's HomeFragment.FestivalBean model, and colours the row by comparing its model position with
 * homeFragment.festivalIndex. Because the colours depend on festivalIndex, a row only changes
 * colour after the adapter binds it again.
 */
package com.garnotra.create.app.ui.fragment

import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.garnotra.create.app.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class HomeFragmentInitRv5Bind(private val homeFragment:HomeFragment) : Lambda<Unit>(1),
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(it: BindingAdapter.BindingViewHolder) {
        // Each getModel call is cast to FestivalBean, so a model of any other type throws
        // ClassCastException here.
        it.findView<TextView>(R.id.tvName).setText((it.getModel() as HomeFragment.FestivalBean).name)
        it.findView<TextView>(R.id.tvDate).setText((it.getModel() as HomeFragment.FestivalBean).date)
        // Today's festival gets a fixed label in tvLastDay instead of its lastDay value.
        if ((it.getModel() as HomeFragment.FestivalBean).isToday){
            it.findView<TextView>(R.id.tvLastDay).setText("今天")
            // Hiding tvAfter happens only in this branch; the else branch shows it again for
            // later rows.
            it.findView<TextView>(R.id.tvAfter).visibility = View.GONE
        }else{
            it.findView<TextView>(R.id.tvLastDay).setText((it.getModel() as HomeFragment.FestivalBean).lastDay)
            it.findView<TextView>(R.id.tvAfter).visibility = View.VISIBLE
        }
        // The selected festival is highlighted
        if (homeFragment.festivalIndex == it.modelPosition){
            it.findView<TextView>(R.id.tvName).setTextColor(it.context.getColor(R.color.color_347AFF))
            it.findView<TextView>(R.id.tvLastDay).setTextColor(it.context.getColor(R.color.color_347AFF))
            it.findView<TextView>(R.id.tvDate).setTextColor(it.context.getColor(R.color.color_90B6FF))
            it.findView<TextView>(R.id.tvAfter).setTextColor(it.context.getColor(R.color.color_90B6FF))
        }else{
            // Every colour is set in both branches, so a recycled holder that was highlighted
            // before returns to the normal colours.
            it.findView<TextView>(R.id.tvName).setTextColor(it.context.getColor(R.color.color_333333))
            it.findView<TextView>(R.id.tvLastDay).setTextColor(it.context.getColor(R.color.color_333333))
            it.findView<TextView>(R.id.tvDate).setTextColor(it.context.getColor(R.color.color_999999))
            it.findView<TextView>(R.id.tvAfter).setTextColor(it.context.getColor(R.color.color_999999))
        }
    }

}
