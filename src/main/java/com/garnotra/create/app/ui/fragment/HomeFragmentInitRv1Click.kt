/*
 * Opens TextScriptActivity for the tapped hot-model row, passing its id, application and
 * description as the tab_id, model_name and description extras.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.garnotra.create.app.bean.HotModelItemBean
import com.garnotra.create.app.ui.activity.TextScriptActivity

class HomeFragmentInitRv1Click(private val homeFragment: HomeFragment) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        val intent = Intent(homeFragment.requireContext(), TextScriptActivity::class.java)
        // The cast throws ClassCastException if this handler is used on a list whose models are
        // not HotModelItemBean.
        intent.putExtra("tab_id", (holder.model as HotModelItemBean).id)
        intent.putExtra("model_name", (holder.model as HotModelItemBean).application)
        intent.putExtra("description", (holder.model as HotModelItemBean).description)
        homeFragment.startActivity(intent)
    }
}
