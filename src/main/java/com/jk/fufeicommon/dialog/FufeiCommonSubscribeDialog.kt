/*
 * Turns the shared dialog into a one-button renewal note. setCurrentDate has to be called before
 * showing, because it builds the whole message from the plan's name and prices.
 */
package com.jk.fufeicommon.dialog

import android.content.Context
import android.view.View
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.utils.FufeiCommonUtil

/** Explains how the chosen plan renews. */
class FufeiCommonSubscribeDialog(context: Context) : FufeiCommonTsDialog(context) {
    init {
        setTitle("订阅说明")
        setBtn1Visibility(View.GONE)
        setBtn2Text("我知道了")
    }

    fun setCurrentDate(plan: FufeiCommonPlanBean.PlanData) {
        // Only the first matching offer is named: trial days win over trial hours, which win over
        // a first-period price. For example, trial_days 0, trial_hours 0 and first_month_price 1
        // give the first-period text; all zero gives no offer text.
        val first = when {
            plan.trial_days > 0 -> "试用${plan.trial_days}天${FufeiCommonUtil.getFloat(plan.trial_price)}元，"
            plan.trial_hours > 0 -> "试用${plan.trial_hours}小时${FufeiCommonUtil.getFloat(plan.trial_price)}元，"
            plan.first_month_price > 0 -> "首期${FufeiCommonUtil.getFloat(plan.first_month_price)}元，"
            else -> ""
        }
        setMessage("${plan.name}：${first}到期后按${FufeiCommonUtil.getFloat(plan.price)}元自动续费，可随时在“我的-订阅管理”中取消，取消后不再续费。")
    }
}
