/*
 * Sets out what each pay-screen layout provides, so FufeiCommonPayView can hold either one. The
 * host calls setValue once, right after construction and before getView, then forwards plan lists,
 * the discount check, callbacks and release through the other methods.
 */
package com.jk.fufeicommon.views

import android.app.Activity
import android.view.View
import com.jk.fufeicommon.bean.FufeiCommonPlanBean

/**
 * setValue takes nineteen values that FufeiCommonPayView passes by position, so adding or
 * reordering one means changing both sides.
 */
interface FufeiCommonPayViewInterface {
    //获取视图
    fun getView():View
    //设置数据
    fun setPlanList(activity: Activity,priceList: List<FufeiCommonPlanBean.PlanData>)
    //检测是否需要展示优惠弹窗
    fun checkShowDiscountsDialog() :Boolean
    //回调
    fun setPayViewCallback(callBack:FufeiCommonPayView.PayViewCallback)
    //释放
    fun release()

    //设置参数
    fun setValue(itemNameTextColor:Int,
                 itemNameSelectedTextColor:Int,
                 itemPriceTextColor:Int,
                 itemPriceSelectedTextColor:Int,
                 itemKuangPressedColor:Int,
                 itemKuangNormalColor:Int,
                 itemPressedBgColor:Int,
                 itemNormalBgColor:Int,
                 itemBottomNormalBgColor:Int,
                 itemBottomPressedBgColor:Int,
                 itemBottomTextNormalColor:Int,
                 itemBottomTextPressedColor:Int,
                 payButtonBackground:Int,
                 payButtonTextColor:Int,
                 xieyiTextColor:Int,
                 payViewBackgroundColor:Int,
                 payTypeTextColor:Int,
                 yhqVisibility:Int,
                 checkboxButton:Int)
}
