/*
 * Opens WordDetailActivity for a tapped word item, passing the item's fields as Intent extras
 * under string keys that the activity must read back.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.garnotra.create.app.bean.WordListBean
import com.garnotra.create.app.ui.activity.WordDetailActivity
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class HomeFragmentInitRv6Click(private val  homeFragment: HomeFragment) : Lambda<Unit>(2),
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(item: BindingAdapter.BindingViewHolder, p2: Int) {
        homeFragment.startActivity(Intent(homeFragment.requireContext(),WordDetailActivity::class.java).apply {
            putExtra("html_url",(item.getModel() as WordListBean.ItemBean).html_url)
            putExtra("title",(item.getModel() as WordListBean.ItemBean).title)
            putExtra("sole_id",(item.getModel() as WordListBean.ItemBean).id)
            putExtra("tab_name",(item.getModel() as WordListBean.ItemBean).tab_name)
            // The docx_url field travels under the key word_url and the item id under sole_id, so
            // these keys do not match the field names.
            putExtra("word_url",(item.getModel() as WordListBean.ItemBean).docx_url)
        })
    }
}
