/*
 * Displays subscription agreements as data-bound rows. getHolder inflates the row layout and gives
 * each Holder the current listener. onMyBindViewHolder passes the item at the position to
 * Holder.bindData, which builds a price label and a status flag for the layout.
 */
package com.jk.fufeicommon.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jk.fufeicommon.R
import com.jk.fufeicommon.bean.FufeiCommonDingyueBean
import com.jk.fufeicommon.bean.FufeiCommonSignBean
import com.jk.fufeicommon.databinding.FufeicommonItemDingyueBinding
import com.qxq.base.QxqBaseRecyclerView2Adapter

class FufeiComonDingyueAdapter(context: Activity) :
    QxqBaseRecyclerView2Adapter<FufeiCommonDingyueBean.Data.Agreements>(context) {

    private var onRecyclerViewListener: OnRecyclerViewListener? = null

    override fun onMyBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payload: MutableList<Any?>
    ) {
        // Only full binds are handled: when a payload is present nothing is rebound, so partial
        // updates leave the row as it was.
        if (payload.isEmpty()) {
            (holder as Holder).bindData(getItem(position))
        }
    }


    override fun getHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener is read when the holder is created, so holders built before
        // setOnRecyclerViewListener keep the earlier value.
        return Holder(
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.fufeicommon_item_dingyue,
                parent,
                false
            ),
            onRecyclerViewListener
        )
    }

    fun setOnRecyclerViewListener(onRecyclerViewListener: OnRecyclerViewListener?) {
        this.onRecyclerViewListener = onRecyclerViewListener
    }

    override fun getItemType(position: Int): Int = ITEM_TYPE_CONTENT

    companion object {
        const val ITEM_TYPE_CONTENT = 1
    }

    inner class Holder(
        private val binding: FufeicommonItemDingyueBinding,
        private val onRecyclerViewListener: OnRecyclerViewListener?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(bean: FufeiCommonDingyueBean.Data.Agreements) {
            val type = bean.period_type
            // Any period_type other than year or month falls back to the day unit.
            val typeString = if (type == "year") {
                "年"
            } else if (type == "month") {
                "月"
            } else {
                "日"
            }
            // A period of 1 or less leaves out the number: period 1 with month shows /月, while
            // period 3 shows /3月. single_amount is divided by 100 before the unit text.
            binding.message =
                "${bean.single_amount / 100}元/${if (bean.period <= 1) "" else bean.period}${typeString}"
            // The flag is true only for the exact value NORMAL.
            binding.status = bean.status == "NORMAL"
            binding.bean = bean
        }
    }

    interface OnRecyclerViewListener {
        fun onItemClick(position: Int, bean: FufeiCommonSignBean.MessageBean)
    }

}
