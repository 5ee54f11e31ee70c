/*
 * Opens WordDetailActivity for the tapped document row and passes the row's fields as intent
 * extras.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.garnotra.create.app.bean.WordListBean
import com.garnotra.create.app.ui.activity.WordDetailActivity

class WordItemOnClick(private val fragment: HomeFragment): Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // requireContext throws if the fragment is not attached when the tap arrives.
        val intent = Intent(fragment.requireContext(), WordDetailActivity::class.java)
        // The detail screen must read these extra keys back by the same names. The position
        // argument is not used, because the model comes from the holder.
        intent.putExtra("html_url",holder.getModel<WordListBean.ItemBean>().html_url)
        intent.putExtra("title",holder.getModel<WordListBean.ItemBean>().title)
        intent.putExtra("sole_id",holder.getModel<WordListBean.ItemBean>().id)
        intent.putExtra("tab_name",holder.getModel<WordListBean.ItemBean>().tab_name)
        intent.putExtra("word_url",holder.getModel<WordListBean.ItemBean>().docx_url)
        fragment.startActivity(intent)
    }
}
