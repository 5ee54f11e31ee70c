/*
 * Hosts one of two interchangeable pay-screen layouts and relays calls to it. The constructor
 * reads every styled attribute once, with built-in fallback colours and drawables, picks the
 * layout from viewType, pushes the values in through setValue and adds the layout's view as its
 * child. After that the class keeps no state of its own beyond the chosen layout. Plan lists, the
 * discount-dialog check, callbacks and release all pass straight through, except that the
 * pay-button callback is wrapped with a login check.
 */
package com.jk.fufeicommon.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jk.fufeicommon.R
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.utils.FufeiCommonDataUtil

/**
 * 支付商品展示UI
 *
 * */
class FufeiCommonPayView:FrameLayout {
    private val mContext = context
    /**
     * Set once in the constructor and never replaced. Every public method forwards to it, so
     * setValue has already run before any caller can reach it.
     */
    private var mImpl:FufeiCommonPayViewInterface
    //价格设置类型 1：长款线性图 2：正方形背景
    var vipTypeCode = 1
        /**
         * Readable from outside but written only from the vipTypeCode attribute, which is also
         * handed to the layout's constructor.
         */
        private set

    //商品名称正常颜色
    private var itemNameTextColor = 0
    //商品名称选中颜色
    private var itemNameSelectedTextColor = 0
    //商品价格正常颜色
    private var itemPriceTextColor = 0
    //商品价格选中颜色
    private var itemPriceSelectedTextColor = 0
    //商品框按压颜色
    private var itemKuangPressedColor = 0
    //商品框正常颜色
    private var itemKuangNormalColor = 0
    //商品背景按下颜色
    private var itemPressedBgColor = 0
    //商品背景正常颜色
    private var itemNormalBgColor = 0
    //支付按钮背景
    private var payButtonBackground = 0
    //支付按钮文字颜色
    private var payButtonTextColor = 0
    //积分商品角标正常颜色
    private var itemBottomNormalBgColor = 0
    //积分商品角标按压颜色
    private var itemBottomPressedBgColor = 0
    //积分商品角标文字正常颜色
    private var itemBottomTextNormalColor = 0
    //积分商品角标文字按压颜色
    private var itemBottomTextPressedColor = 0
    //协议文字颜色
    private var xieyiTextColor = 0
    //页面背景颜色
    private var payViewBackgroundColor = 0
    //支付方式文字颜色
    private var payTypeTextColor = 0
    //是否展示优惠券 0：展示 !0：隐藏
    private var yhqVisibility = 0
    //支付方式checkbox按钮
    private var checkboxButton = 0


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        //默认是长款线性图
        vipTypeCode = 1

        //获取所有参数
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FufeiCommonPayView)
        //商品名称正常颜色
        itemNameTextColor = ta.getColor(R.styleable.FufeiCommonPayView_itemNameTextColor, Color.parseColor("#BA935D"))
        //商品名称选中颜色
        itemNameSelectedTextColor = ta.getColor(R.styleable.FufeiCommonPayView_itemNameSelectedTextColor, itemNameTextColor)
        //商品价格正常颜色
        itemPriceTextColor = ta.getColor(R.styleable.FufeiCommonPayView_itemPriceTextColor, Color.parseColor("#BA935D"))
        //商品价格选中颜色
        itemPriceSelectedTextColor = ta.getColor(R.styleable.FufeiCommonPayView_itemPriceSelectedTextColor, itemPriceTextColor)
        //商品框按压颜色
        itemKuangPressedColor = ta.getColor(R.styleable.FufeiCommonPayView_itemKuangPressedColor, Color.parseColor("#BA935D"))
        //商品框正常颜色
        itemKuangNormalColor = ta.getColor(R.styleable.FufeiCommonPayView_itemKuangNormalColor, Color.parseColor("#999999"))
        //商品背景按下颜色
        itemPressedBgColor = ta.getColor(R.styleable.FufeiCommonPayView_itemPressedBgColor, Color.parseColor("#FBF7EB"))
        //商品背景正常颜色
        itemNormalBgColor = ta.getColor(R.styleable.FufeiCommonPayView_itemNormalBgColor, Color.parseColor("#ffffff"))
        //支付按钮背景
        payButtonBackground = ta.getResourceId(R.styleable.FufeiCommonPayView_payButtonBackground, R.drawable.fufeicommon_paybutton_sty)
        //支付按钮文字颜色
        payButtonTextColor = ta.getColor(R.styleable.FufeiCommonPayView_payButtonTextColor, Color.parseColor("#503019"))
        //积分商品角标正常颜色
        itemBottomNormalBgColor = ta.getColor(R.styleable.FufeiCommonPayView_itemBottomNormalBgColor, Color.parseColor("#503019"))
        //积分商品角标按压颜色
        itemBottomPressedBgColor = ta.getColor(R.styleable.FufeiCommonPayView_itemBottomPressedBgColor, itemKuangPressedColor)
        //积分商品角标文字正常颜色
        itemBottomTextNormalColor = ta.getColor(R.styleable.FufeiCommonPayView_itemBottomTextNormalColor, Color.parseColor("#666666"))
        //积分商品角标文字按压颜色
        itemBottomTextPressedColor = ta.getColor(R.styleable.FufeiCommonPayView_itemBottomTextPressedColor, Color.parseColor("#ffffff"))
        //协议文字颜色
        xieyiTextColor = ta.getColor(R.styleable.FufeiCommonPayView_xieyiTextColor, Color.parseColor("#666666"))
        //页面背景颜色
        payViewBackgroundColor = ta.getColor(R.styleable.FufeiCommonPayView_payViewBackgroundColor, Color.parseColor("#000000"))
        //支付方式文字颜色
        payTypeTextColor = ta.getColor(R.styleable.FufeiCommonPayView_payTypeTextColor, Color.parseColor("#000000"))
        //是否展示优惠券 0：展示 !0：隐藏
        yhqVisibility = ta.getInt(R.styleable.FufeiCommonPayView_yhqVisibility, 0)
        //价格设置类型 1：长款线性图 2：正方形背景
        vipTypeCode = ta.getInt(R.styleable.FufeiCommonPayView_vipTypeCode, 1)
        //支付方式checkbox按钮
        checkboxButton = ta.getResourceId(R.styleable.FufeiCommonPayView_checkboxButton, R.drawable.fufeicommon_pay_checkbox)

        //样式类型，默认为1
        val viewType = ta.getInt(R.styleable.FufeiCommonPayView_viewType, 1)
        //回收ta
        ta.recycle()

        //视图
        mImpl = if (viewType == 1) {
            // viewType 1 picks Children1, and any other value, not only 2, picks Children2.
            FufeiCommonPayViewChildren1(context,vipTypeCode)
        } else {
            FufeiCommonPayViewChildren2(context,vipTypeCode)
        }

        //设置参数
        mImpl.setValue(itemNameTextColor,
            itemNameSelectedTextColor,
            itemPriceTextColor,
            itemPriceSelectedTextColor,
            itemKuangPressedColor,
            itemKuangNormalColor,
            itemPressedBgColor,
            itemNormalBgColor,
            itemBottomNormalBgColor,
            itemBottomPressedBgColor,
            itemBottomTextNormalColor,
            itemBottomTextPressedColor,
            payButtonBackground,
            payButtonTextColor,
            xieyiTextColor,
            payViewBackgroundColor,
            payTypeTextColor,
            yhqVisibility,
            checkboxButton)
        //获取视图
        addView(mImpl.getView())
    }

    /**
     * 设置商品信息
     * */
    fun setPlanList(activity: Activity,priceList: List<FufeiCommonPlanBean.PlanData>) {
        // The layout receives the same list and activity as given, with no filtering or reordering
        // here.
        mImpl.setPlanList(activity,priceList)
    }

    /**
     * 检测是否需要展示优惠弹窗
     * */
    fun checkShowDiscountsDialog() :Boolean{
        // The answer comes entirely from the layout, and this class adds no condition of its own.
        return mImpl.checkShowDiscountsDialog()
    }

    /**
     * 回调
     * */
    interface PayViewCallback{
        //点击支付列表回调
        fun clickItem(mData: FufeiCommonPlanBean.PlanData)
        //点击支付按钮回调
        fun clickPayButton(mData: FufeiCommonPlanBean.PlanData)
        //默认选中的商品信息
        fun defaultItem(mData: FufeiCommonPlanBean.PlanData)
        //获取试用期以及推广人信息
        fun getAgency(agencyId:String)
        //倒计时结束
        fun countdownEnd()
        //退出页面
        fun finishActivity()
        //未登录时点击支付
        fun login()
    }

    /**
     * 设置回调
     * */
    fun setPayViewCallback(callBack: PayViewCallback) {
        // Callbacks are forwarded to the chosen layout, which is the one that invokes them.
        // Paying needs an account, so a logged-out user is sent to login first.
        mImpl.setPayViewCallback(object : PayViewCallback by callBack {
            // The login check runs on each tap and reads the JWT at that moment, so after a later
            // login the next tap reaches clickPayButton. The other six callbacks go to callBack
            // unchanged through Kotlin's by delegation.
            override fun clickPayButton(mData: FufeiCommonPlanBean.PlanData) =
                if (FufeiCommonDataUtil.getJWT(context).isEmpty()) callBack.login() else callBack.clickPayButton(mData)
        })
    }

    /**
     * 释放资源
     * */
    fun release() {
        // Only the layout's release runs here, and the layout stays attached afterwards.
        mImpl.release()
    }

}
