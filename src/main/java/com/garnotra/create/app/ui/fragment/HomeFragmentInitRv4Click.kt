/*
 * Opens PPTExcelDetailActivity for the tapped material, passing its id as material_id and the
 * constant 3 as material_type, where the Rv3 handler sends 1.
 */
package com.garnotra.create.app.ui.fragment

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.garnotra.create.app.bean.MaterialBean
import com.garnotra.create.app.ui.activity.PPTExcelDetailActivity

class HomeFragmentInitRv4Click(private val homeFragment: HomeFragment) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, i: Int) {
        homeFragment.startActivity(Intent(homeFragment.requireContext(), PPTExcelDetailActivity::class.java)
            .putExtra("material_id", (holder.model as MaterialBean.ItemBean).id)
            .putExtra("material_type", 3))
    }
}
