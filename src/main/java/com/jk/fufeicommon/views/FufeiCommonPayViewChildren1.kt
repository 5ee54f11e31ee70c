/*
 * Builds a payment panel as a FrameLayout that shows a horizontal plan list, a two-way agency
 * choice, an agreement checkbox and countdowns, and reports user actions through a
 * PayViewCallback. The host is expected to call setPayViewCallback first, then setValue, which
 * stores colors and drawables, wires the listeners and attaches the inflated layout, and then
 * setPlanList, which builds the adapter from those stored colors, picks the default plan and
 * starts the timers. currentData follows the selected plan and is what a purchase uses, while
 * defaultData drives the timers and the discounts dialog.
 */
package com.jk.fufeicommon.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.jk.fufeicommon.R
import com.jk.fufeicommon.adapter.FufeiComonPlanAdapter
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.dialog.FufeiCommonDiscountsDialog2
import com.jk.fufeicommon.dialog.FufeiCommonSubscribeDialog
import com.jk.fufeicommon.dialog.FufeiCommonTsDialog
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.MyClickSpan

/**
 * getView returns this frame itself, and the inflated payView becomes its child only once setValue
 * runs, so the frame stays empty until then.
 */
class FufeiCommonPayViewChildren1 constructor(context: Context, vipTypeCode: Int) : FrameLayout(context), FufeiCommonPayViewInterface {

    private val mContext = context

    /**
     * Copied from the constructor argument in init; the layout, timer and text branches below
     * switch on it, and only 0, 1 and 2 have branches of their own.
     */
    private var vipTypeCode = 0

    /**
     * Holds a copy of the list from the last setPlanList call; release empties it.
     */
    private var dataList = mutableListOf<FufeiCommonPlanBean.PlanData>()

    private lateinit var payView : View

    private lateinit var xufeixieyiLayout:LinearLayout

    private lateinit var xufeixieyiCheckBox:ImageView

    /**
     * The nullable views below are looked up only in some vipTypeCode branches of init, so every
     * use goes through ?. and is skipped when the chosen layout did not supply them.
     */
    private var dingyueText:TextView? = null

    private var yhqText:TextView? = null

    private var xieyiText:TextView? = null

    private var xieyiText2:TextView? = null

    private var yhqLayout:RelativeLayout? = null

    private var onePlanLayout:LinearLayout? = null

    private var xufeixieyiLayout2:LinearLayout? = null

    private var xufeixieyiCheckBox2:ImageView? = null

    private var payViewBackGround:LinearLayout? = null

    private var vipListLayout:LinearLayout? = null

    private lateinit var planRecyclerView :RecyclerView

    private lateinit var payLayout:LinearLayout

    private lateinit var payText:TextView

    private lateinit var tv_count_down_tips:TextView

    private lateinit var time_layout:LinearLayout

    private lateinit var tvCountDown:CountdownView

    /**
     * Exists only in the guide layout (codes 0 and 2); postTime starts it instead of tvCountDown
     * when the adapter holds exactly two plans.
     */
    private var tvCountDown2:CountdownView? = null

    private var deschand:TextView? = null

    private lateinit var wxCheckBox:CheckBox

    private lateinit var aliCheckBox:CheckBox

    private lateinit var wxLayout:LinearLayout

    private lateinit var aliLayout:LinearLayout

    private lateinit var wxPayText:TextView

    private lateinit var aliPayText:TextView

    private var xieyiLayout:LinearLayout? = null

    private var payTypeLayout:LinearLayout? = null

    private var payAnimLayout:RelativeLayout? = null

    private var adapter: FufeiComonPlanAdapter? = null

    //统一底部协议样式
    private var xufeixieyiState = false
    /**
     * The confirmation dialog is rebuilt on each setValue call; its second button sets
     * xufeixieyiState, the agreement flag declared above, and continues the purchase.
     */
    private var tsDialog:FufeiCommonTsDialog? = null
    private var mPayViewCallback:FufeiCommonPayView.PayViewCallback ? = null
    private var onePlanYHPrice:TextView? = null
    private var discountsDialog:FufeiCommonDiscountsDialog2? = null
    /**
     * The plan whose is_default() is 1 in the last setPlanList call; if several qualify, the last
     * one wins, and if none does, the value from an earlier call or null remains.
     */
    private var defaultData:FufeiCommonPlanBean.PlanData? = null
    /**
     * Starts equal to defaultData and changes on every item click; it is the plan handed to
     * clickPayButton and to the subscribe dialog.
     */
    private var currentData:FufeiCommonPlanBean.PlanData? = null
    /**
     * Set only in setPlanList; both dialogs that need an Activity read it with !!, so they must
     * not be created before that call.
     */
    private var mActivity:Activity? = null

    //接口方法实现数据
    private var itemNameTextColor:Int = 0
    /**
     * Stored by setValue and read only when setPlanList creates the adapter, so the adapter takes
     * whatever values are stored at that moment.
     */
    private var itemNameSelectedTextColor:Int = 0
    private var itemPriceTextColor:Int = 0
    private var itemPriceSelectedTextColor:Int = 0
    private var itemKuangPressedColor:Int = 0
    private var itemKuangNormalColor:Int = 0
    private var itemPressedBgColor:Int = 0
    private var itemNormalBgColor:Int = 0
    private var payButtonBackground:Int = 0
    private var payButtonTextColor:Int = 0
    private var itemBottomNormalBgColor:Int = 0
    private var itemBottomPressedBgColor:Int = 0
    private var itemBottomTextNormalColor:Int = 0
    private var itemBottomTextPressedColor:Int = 0
    private var xieyiTextColor:Int = 0
    private var payViewBackgroundColor:Int = 0
    private var payTypeTextColor:Int = 0
    /**
     * A value of 0 shows yhqLayout and any other value hides it, both here and in setDingyueView.
     */
    private var yhqVisibility:Int = 0
    /**
     * Drawable resource applied to both agency checkboxes and passed to the discounts dialog.
     */
    private var checkboxButton:Int = 0

    /**
     * Position of the last clicked plan, compared with the next click to pick the scroll target.
     */
    private var vipCountIndex = 0

    private var subscribeDialog:FufeiCommonSubscribeDialog ? = null
    /**
     * Created on first use and reused afterwards; the mActivity!! dereference requires setPlanList
     * to have run.
     */
    private fun getSubscribeDialog():FufeiCommonSubscribeDialog{
        if (subscribeDialog == null){
            subscribeDialog = FufeiCommonSubscribeDialog(mActivity!!)
        }
        return subscribeDialog!!
    }



    init {
        this.vipTypeCode = vipTypeCode
        val inflate = LayoutInflater.from(context)
        // Inflated without a parent; setValue adds it to this frame. For codes 0 and 2 this first
        // inflation is replaced below by the guide layout.
        payView = inflate.inflate(R.layout.fufeicommon_pay_children1_layout,null)
        // Code 1 keeps the first layout with its coupon views; codes 0 and 2 switch to the guide
        // layout with its single-plan block, second checkbox, second countdown and agreement and
        // pay-type rows; any other value keeps the first layout and gets only the shared lookups
        // after the when.
        when(vipTypeCode){
            1 -> {
                dingyueText = payView.findViewById(R.id.dingyueText)
                yhqText = payView.findViewById(R.id.yhqText)
                xieyiText = payView.findViewById(R.id.xieyiText)
                yhqLayout = payView.findViewById(R.id.yhqLayout)
            }
            0, 2 -> {
                payView = inflate.inflate(R.layout.fufeicommon_pay_guide_children1_layout,null)
                onePlanLayout = payView.findViewById(R.id.ll_price_layout)
                dingyueText = payView.findViewById(R.id.dingyueText)
                xieyiText = payView.findViewById(R.id.xieyiText)
                xieyiText2 = payView.findViewById(R.id.xieyiText2)
                xufeixieyiLayout2 = payView.findViewById(R.id.xufeixieyiLayout2)
                xufeixieyiCheckBox2 = payView.findViewById(R.id.xufeixieyi2)
                tvCountDown2 = payView.findViewById(R.id.tv_count_down2)
                onePlanYHPrice = payView.findViewById(R.id.price)
                xieyiLayout = payView.findViewById(R.id.xieyiLayout)
                payTypeLayout = payView.findViewById(R.id.payTypeLayout)
                payAnimLayout = payView.findViewById(R.id.payAnimLayout)
                deschand = payView.findViewById(R.id.deschand)

                // Both countdown views report their end to the callback; this one is hooked only
                // for guide layouts.
                tvCountDown2?.setOnCountdownEndListener {
                    mPayViewCallback?.countdownEnd()
                }
                // Fills xieyiText2 at construction time, before any colors or plans are known.
                setUserText2()
            }
        }

        // The shared lookups run against whichever layout was chosen above, so both layouts must
        // contain these ids.
        xufeixieyiLayout = payView.findViewById(R.id.xufeixieyiLayout)
        xufeixieyiCheckBox = payView.findViewById(R.id.xufeixieyi)
        payViewBackGround = payView.findViewById(R.id.payViewBackGround)
        vipListLayout = payView.findViewById(R.id.vipListLayout)
        planRecyclerView = payView.findViewById(R.id.planRecyclerView)
        payLayout = payView.findViewById(R.id.payLayout)
        payText = payView.findViewById(R.id.payText)
        tv_count_down_tips = payView.findViewById(R.id.tv_count_down_tips)
        wxCheckBox = payView.findViewById(R.id.wx)
        aliCheckBox = payView.findViewById(R.id.ali)
        wxLayout = payView.findViewById(R.id.wxLayout)
        aliLayout = payView.findViewById(R.id.aliLayout)
        time_layout = payView.findViewById(R.id.time_layout)
        tvCountDown = payView.findViewById(R.id.tv_count_down)
        wxPayText = payView.findViewById(R.id.wx_pay_text)
        aliPayText = payView.findViewById(R.id.ali_pay_text)

    }

    override fun setValue(
        itemNameTextColor: Int,
        itemNameSelectedTextColor: Int,
        itemPriceTextColor: Int,
        itemPriceSelectedTextColor: Int,
        itemKuangPressedColor: Int,
        itemKuangNormalColor: Int,
        itemPressedBgColor: Int,
        itemNormalBgColor: Int,
        itemBottomNormalBgColor: Int,
        itemBottomPressedBgColor: Int,
        itemBottomTextNormalColor: Int,
        itemBottomTextPressedColor: Int,
        payButtonBackground: Int,
        payButtonTextColor: Int,
        xieyiTextColor: Int,
        payViewBackgroundColor: Int,
        payTypeTextColor: Int,
        yhqVisibility: Int,
        checkboxButton:Int
    ) {
        this.itemNameTextColor = itemNameTextColor
        this.itemNameSelectedTextColor = itemNameSelectedTextColor
        this.itemPriceTextColor = itemPriceTextColor
        this.itemPriceSelectedTextColor = itemPriceSelectedTextColor
        this.itemKuangPressedColor = itemKuangPressedColor
        this.itemKuangNormalColor = itemKuangNormalColor
        this.itemPressedBgColor = itemPressedBgColor
        this.itemNormalBgColor = itemNormalBgColor
        this.payButtonBackground = payButtonBackground
        this.payButtonTextColor = payButtonTextColor
        this.itemBottomNormalBgColor = itemBottomNormalBgColor
        this.itemBottomPressedBgColor = itemBottomPressedBgColor
        this.itemBottomTextNormalColor = itemBottomTextNormalColor
        this.itemBottomTextPressedColor = itemBottomTextPressedColor
        this.xieyiTextColor = xieyiTextColor
        this.payViewBackgroundColor = payViewBackgroundColor
        this.payTypeTextColor = payTypeTextColor
        this.yhqVisibility = yhqVisibility
        this.checkboxButton = checkboxButton

        // Applied here once; setDingyueView applies the same rule again and may hide the row for
        // subscription-style plans.
        yhqLayout?.visibility = if (yhqVisibility == 0) View.VISIBLE else View.GONE

        // The dialog must exist before setLayout wires the pay button, and setLayout reads the
        // values assigned above, so both calls come after the assignments.
        setXufeixieyiTsDialog()
        setLayout()

        this.addView(payView)
    }


    override fun getView(): View {
        return this
    }

    /**
     * btn1 leaves the agreement state unchanged.
     */
    private fun setXufeixieyiTsDialog(){
        tsDialog = FufeiCommonTsDialog(mContext)
        tsDialog?.apply {
            setMessageColor(Color.parseColor("#333333"))
            setTitle("协议确认")
            setBtn1Text("不同意")
            setBtn1TextColor(ContextCompat.getColor(mContext,R.color.black9))
            setBtn2Text("同意")
            setBtn2TextColor(ContextCompat.getColor(mContext,R.color.xufeixieyiButtonTextColor))
            setCallBack(object :FufeiCommonTsDialog.TsDialogCallBack{
                override fun btn1() {

                }

                override fun btn2() {

                    // Accepting ticks both checkboxes and goes straight into clickPayButton with
                    // the currently selected plan, so the user does not tap the pay button a
                    // second time.
                    xufeixieyiState = true
                    xufeixieyiCheckBox.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed)
                    xufeixieyiCheckBox2?.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed)
                    mPayViewCallback?.also {
                        it.clickPayButton(currentData!!)
                    }
                }

            })
        }
    }

    /**
     * Each bracketed agreement title is 8 characters long (two brackets plus six characters), so
     * startIndex + 8 covers exactly the title, which gets a MyClickSpan and a color span. The
     * first title is optional and styled only when indexOf finds it; every message built in
     * setLayout contains the second title.
     */
    private fun setXufeixieyiTsDialogMessage(contentText:String){
        val message = SpannableStringBuilder(contentText)
        var startIndex = contentText.indexOf("《自动续费协议》")
        if (startIndex != -1){
            val myClickSpan = MyClickSpan(mContext,3)
            message.setSpan(myClickSpan,startIndex,startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            message.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.xufeixieyiTextColor)),startIndex,startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        startIndex = contentText.indexOf("《会员服务协议》")
        val myClickSpan = MyClickSpan(mContext,2)
        message.setSpan(myClickSpan,startIndex,startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.xufeixieyiTextColor)),startIndex,startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The dialog is shown with a freshly built message each time the pay button is pressed
        // while the agreement is not accepted.
        tsDialog?.also {
            it.setMessage(message)
            it.show()
        }
    }

    private fun setLayout(){

        // A saved state of 0 starts the agreement as accepted and any other value as not accepted;
        // both checkbox images follow that choice.
        xufeixieyiState = if (FufeiCommonDataUtil.getXufeixieyiState(mContext) == 0){
            xufeixieyiCheckBox.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed)
            xufeixieyiCheckBox2?.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed)
            true
        } else {
            xufeixieyiCheckBox.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_normal)
            xufeixieyiCheckBox2?.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_normal)
            false
        }

        // payButtonBackground and checkboxButton are used as resource ids, while the other stored
        // values are used as color ints.
        payLayout.setBackgroundResource(payButtonBackground)
        payText.setTextColor(payButtonTextColor)
        wxCheckBox.setButtonDrawable(checkboxButton)
        aliCheckBox.setButtonDrawable(checkboxButton)
        xieyiText?.setTextColor(xieyiTextColor)
        xieyiText2?.setTextColor(xieyiTextColor)
        dingyueText?.setTextColor(xieyiTextColor)
        payViewBackGround?.setBackgroundColor(payViewBackgroundColor)
        wxPayText.setTextColor(payTypeTextColor)
        aliPayText.setTextColor(payTypeTextColor)


        // Tapping either agency row makes the two checkboxes act as a radio pair and reports "0"
        // for the wx row or "1" for the ali row.
        wxLayout.setOnClickListener{
            wxCheckBox.isChecked = true
            aliCheckBox.isChecked = false
            mPayViewCallback?.getAgency("0")
        }

        aliLayout.setOnClickListener{
            wxCheckBox.isChecked = false
            aliCheckBox.isChecked = true
            mPayViewCallback?.getAgency("1")
        }

        // Without acceptance the click only opens the confirmation dialog; clickPayButton is
        // reached only after acceptance, either here or through the dialog's second button.
        payLayout.setOnClickListener{

            if (!xufeixieyiState){

                currentData?.also {

                    // Under new pay, a plan with trial days, trial hours or a first-month price
                    // gets a message naming both agreements, for example trial_days 3; every other
                    // case names only the second one.
                    val tsMessage = if(FufeiCommonDataUtil.isNewPay(mContext)){
                        if (it.trial_days >0 || it.trial_hours > 0 || it.first_month_price > 0){
                            "为了更好的保护您的合法权益，请您阅读并同意《自动续费协议》和《会员服务协议》后购买会员。"
                        }else{
                            "为了更好的保护您的合法权益，请您阅读并同意《会员服务协议》后购买会员。"
                        }
                    }else{
                        "为了更好的保护您的合法权益，请您阅读并同意《会员服务协议》后购买会员。"
                    }

                    setXufeixieyiTsDialogMessage(tsMessage)
                }
                return@setOnClickListener
            }

            // currentData must already be set by setPlanList or an item click.
            if (mPayViewCallback != null){
                mPayViewCallback?.clickPayButton(currentData!!)
            }
        }

        tvCountDown.setOnCountdownEndListener {
            mPayViewCallback?.countdownEnd()
        }

        // Tapping either agreement text or either checkbox flips the same shared state.
        xieyiText?.setOnClickListener {
            setXufeixieyiImage()
        }

        xieyiText2?.setOnClickListener {
            setXufeixieyiImage()
        }

        xufeixieyiCheckBox.setOnClickListener {
            setXufeixieyiImage()
        }

        xufeixieyiCheckBox2?.setOnClickListener {
            setXufeixieyiImage()
        }

        // Opens the subscribe dialog for the currently selected plan.
        dingyueText?.setOnClickListener {
            getSubscribeDialog().also {
                it.setCurrentDate(currentData!!)
                it.show()
            }
        }

        // Runs last, so the saved agency is checked and reported after every listener is in place.
        setPayTypeLayout()
    }

    /**
     * Images are chosen from the old state before it flips, so they end up showing the new state:
     * true shows the normal image and then becomes false.
     */
    private fun setXufeixieyiImage(){
        if (xufeixieyiState){
            xufeixieyiCheckBox.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_normal)
        }else{
            xufeixieyiCheckBox.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed)
        }
        xufeixieyiCheckBox2?.setImageResource(if (xufeixieyiState)  R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_normal else R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed)

        xufeixieyiState = !xufeixieyiState
    }

    /**
     * Steps in order: store the activity, copy the list, pick the default, build the adapter, set
     * the button and tips texts, start the timers, adjust the layout per code, sync the agreement
     * rows and create the discounts dialog once.
     */
    override fun setPlanList(activity: Activity,priceList: List<FufeiCommonPlanBean.PlanData>) {
        this.mActivity = activity
        dataList.clear()
        dataList.addAll(priceList)
        val size = priceList.size
        // defaultItem fires for every plan with is_default() equal to 1, even though the fields
        // keep only the last one.
        priceList.forEach {
            if (it.is_default() == 1){
                mPayViewCallback?.defaultItem(it)
                defaultData = it
                currentData = it
            }
        }

        setAdapter(priceList)

        defaultData?.also {
            // An empty explain falls back to the fixed button label; the tips resource is a format
            // string that takes the plan name.
            payText.text = it.explain.ifEmpty { "立即购买" }
            val text = mContext.getString(R.string.tv_count_down_tips)
            tv_count_down_tips.text = String.format(text,it.name)
        }

        // Runs after setAdapter because, for code 0, postTime checks the adapter's item count to
        // choose the countdown view.
        postTime()

        when(vipTypeCode){
            0 -> {

                setGuide()

                // With a single plan under code 0, the one-plan block and deschand show only while
                // the index time limit is running and the default has zero trial_price and
                // first_month_price; otherwise, and whenever two or more plans exist, the regular
                // list shows.
                if (size == 1){
                    //当只有一个价格数据时
                    if (FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(mContext) || defaultData!!.trial_price != 0 || defaultData!!.first_month_price != 0){

                        deschand?.visibility = View.GONE
                        vipListLayout?.visibility = View.VISIBLE
                        onePlanLayout?.visibility = View.GONE

                    }else{

                        deschand?.visibility = View.VISIBLE
                        deschand?.text = defaultData!!.deschand
                        vipListLayout?.visibility = View.GONE
                        onePlanLayout?.visibility = View.VISIBLE

                    }
                }else{
                    vipListLayout?.visibility = View.VISIBLE
                    onePlanLayout?.visibility = View.GONE

                    deschand?.visibility = View.GONE
                }
            }
            // Shows the saving, each price divided by 100 before subtracting: original_price 3000
            // and price 1800 give 30 - 18 = 12. Without a default plan the elvis return leaves the
            // method here, skipping the agreement rows and the discounts dialog.
            1 -> {
                defaultData?.also {
                    val yh = it.original_price/100 - it.price/100
                    yhqText!!.text = "已减${yh}元"
                }?:return

            }
        }

        // Expects a default plan; it is dereferenced with !!.
        setGuideXieyiAndPayTypeLayout(defaultData!!)

        // Created only on the first call, so later calls keep the first dialog and its
        // checkboxButton. onConfirm reports the chosen agency and buys defaultData rather than
        // currentData; close asks the callback to finish the activity.
        if (discountsDialog == null){
            discountsDialog = FufeiCommonDiscountsDialog2(mActivity!!,checkboxButton).also {
                it.setOnDialogClickListener(object : FufeiCommonDiscountsDialog2.OnDiscountsDialogClickListener{
                    override fun onConfirm(agency: String) {
                        if(mPayViewCallback != null && defaultData != null){
                            mPayViewCallback?.getAgency(agency)
                            mPayViewCallback?.clickPayButton(defaultData!!)
                        }
                    }

                    override fun close() {
                        mPayViewCallback?.finishActivity()
                    }

                })
            }
        }
    }

    private fun setAdapter(priceList: List<FufeiCommonPlanBean.PlanData>) {
        // Horizontal manager whose smoothScrollToPosition also starts a default
        // LinearSmoothScroller aimed at the requested position.
        val manager = object : LinearLayoutManager(mContext,HORIZONTAL,false){
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                super.smoothScrollToPosition(recyclerView, state, position)
                val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(mContext) {}
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }

        planRecyclerView.layoutManager = manager
        // The adapter takes the colors stored by setValue at this point.
        adapter = FufeiComonPlanAdapter(mContext, itemNameTextColor, itemNameSelectedTextColor, itemPriceTextColor, itemPriceSelectedTextColor,
            itemKuangPressedColor, itemKuangNormalColor,itemPressedBgColor,itemNormalBgColor,
            itemBottomNormalBgColor,itemBottomPressedBgColor,itemBottomTextNormalColor,itemBottomTextPressedColor)
        // A null item is ignored; otherwise the callback hears the click first, then currentData
        // and the texts follow the clicked plan.
        adapter!!.setOnRecyclerViewListener { _, position, data ->
            if (data == null){
                return@setOnRecyclerViewListener
            }

            mPayViewCallback?.clickItem(data)

            currentData = data
            payText.text = data.explain.ifEmpty { "立即购买" }
            val text = mContext.getString(R.string.tv_count_down_tips)
            val dateText = String.format(text,data.name)
            tv_count_down_tips.text = dateText

            // Only the default plan can show the countdown row, and only under code 1 while the
            // time limit runs and the user is not renewing; every other plan hides it.
            when(data.id){
                defaultData?.id -> {
                    when(vipTypeCode){
                        0 -> {
                            if (FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(mContext)) {
                                time_layout.visibility = View.GONE
                            }else{
                                time_layout.visibility = View.GONE
                            }
                        }
                        1 -> {
                            if (FufeiCommonDataUtil.getTimeLimitIsOver(mContext) || FufeiCommonDataUtil.getUserIsRenew(mContext)) {
                                time_layout.visibility = View.GONE
                            }else{
                                time_layout.visibility = View.VISIBLE
                            }
                        }
                        2 -> {
                            time_layout.visibility = View.GONE
                        }
                    }
                } else -> {
                    time_layout.visibility = View.GONE
                }
            }

            // Same saving formula as in setPlanList, applied to the clicked plan.
            if (vipTypeCode == 1){
                data.also {
                    val yh = it.original_price/100 - it.price/100
                    yhqText?.text = "已减${yh}元"
                }
            }

            //设置订阅文字的显示与隐藏
            setDingyueView(data)

            setGuideXieyiAndPayTypeLayout(data)

            // Posted to the list's message queue, so the scroll runs after this click handling
            // returns. Moving right targets one past the clicked item, the first or last item is
            // targeted exactly, and any other click targets one before: with a last index of 1,
            // clicking 3 scrolls to 4, then clicking 2 scrolls to 1.
            planRecyclerView.post {
                if (position > vipCountIndex){
                    planRecyclerView.smoothScrollToPosition(position + 1)
                }else if (position == 0 || position == priceList.size - 1){
                    planRecyclerView.smoothScrollToPosition(position)
                }else{
                    planRecyclerView.smoothScrollToPosition(position - 1)
                }
                vipCountIndex = position
            }

        }

        planRecyclerView.adapter = adapter
        adapter?.update(priceList)
    }

    /**
     * Writes the default plan's saving into the one-plan price text, e.g. 3000 and 1800 give 12
     * before the unit; nothing happens without a default.
     */
    private fun setGuide(){
        defaultData?.also {
            val yh = it.original_price/100 - it.price/100
            onePlanYHPrice?.text = "${yh}元"
        }?:return
    }

    /**
     * For every vipTypeCode, a plan with trial days, trial hours or a first-month price under new
     * pay shows the agreement row and makes the pay-type row INVISIBLE, which keeps its space; any
     * other plan gets the reverse.
     */
    private fun setGuideXieyiAndPayTypeLayout(data: FufeiCommonPlanBean.PlanData){
        if (vipTypeCode == 0 || vipTypeCode == 2){
            if (FufeiCommonDataUtil.isNewPay(mContext) && (data.trial_days > 0 || data.trial_hours >0 || data.first_month_price > 0)){
                xieyiLayout?.visibility = View.VISIBLE
                payTypeLayout?.visibility = View.INVISIBLE
            }else{
                xieyiLayout?.visibility = View.INVISIBLE
                payTypeLayout?.visibility = View.VISIBLE
            }
        }else{
            if (FufeiCommonDataUtil.isNewPay(mContext) && (data.trial_days > 0 || data.trial_hours >0 || data.first_month_price > 0)){
                xieyiLayout?.visibility = View.VISIBLE
                payTypeLayout?.visibility = View.INVISIBLE
            }else{
                xieyiLayout?.visibility = View.INVISIBLE
                payTypeLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 支付方式设置
     */
    private fun setPayTypeLayout(){
        // getPayagency2 lists the allowed agencies, and a row is hidden when its code is absent.
        // Rows are not re-shown here; setDingyueView makes both visible before calling this again.
        if (!FufeiCommonDataUtil.getPayagency2(mContext).contains("0")) {
            wxLayout.visibility = View.GONE
        }
        if (!FufeiCommonDataUtil.getPayagency2(mContext).contains("1")) {
            aliLayout.visibility = View.GONE
        }

        // The saved agency is reported, and the ali checkbox is checked only when it equals "1";
        // any other value checks wx.
        mPayViewCallback?.getAgency(FufeiCommonDataUtil.getPayagency(mContext))

        if (FufeiCommonDataUtil.getPayagency(mContext) == "1") {
            wxCheckBox.isChecked = false
            aliCheckBox.isChecked = true
        } else {
            wxCheckBox.isChecked = true
            aliCheckBox.isChecked = false
        }
    }

    /**
     * 计时
     */
    private fun postTime(){
        // Under code 0, once the index time limit is over and the default is not a
        // subscription-style plan under new pay, or no default exists, the method hides the row,
        // runs setDingyueView itself and returns, skipping the countdown and the button animation.
        when(vipTypeCode){
            0 -> {
                if (FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(mContext)) {
                    if (defaultData == null || !FufeiCommonDataUtil.isNewPay(mContext) || (defaultData!!.trial_days <= 0 && defaultData!!.trial_hours <= 0 && defaultData!!.first_month_price <= 0)){
                        time_layout.visibility = View.GONE
                        setDingyueView(defaultData)
                        return
                    }
                }

                // remainTime is an end timestamp: the start plus the duration. The view counts end
                // minus now, so a start of 1000000 ms, a duration of 600000 and a current time of
                // 1300000 leave 300000 ms.
                val startTimes = FufeiCommonDataUtil.getTimeLimitStartTime(mContext)
                val remainTime = startTimes + FufeiCommonDataUtil.getIndexPayTimeLimitDuration(mContext)

                if(adapter != null && adapter!!.getItemCount() == 2){
                    tvCountDown2?.start(remainTime - System.currentTimeMillis())
                    time_layout.visibility = View.GONE
                }else{
                    tvCountDown.start(remainTime - System.currentTimeMillis())
                    time_layout.visibility = View.GONE
                }
                // The pay button animation starts only on this code-0 path.
                payAnimLayout?.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.fufeicommon_pay_button_anim))
            }
            1 -> {
                // Code 1 shows the countdown only while the time limit runs and the user is not
                // renewing, counting toward the start plus getTimeLimitDuration.
                if (FufeiCommonDataUtil.getTimeLimitIsOver(mContext) || FufeiCommonDataUtil.getUserIsRenew(mContext)){
                    time_layout.visibility = View.GONE
                }else{
                    time_layout.visibility = View.VISIBLE
                    val startTime = FufeiCommonDataUtil.getTimeLimitStartTime(mContext)
                    val overTime = startTime + FufeiCommonDataUtil.getTimeLimitDuration(mContext)
                    tvCountDown.start(overTime - System.currentTimeMillis())
                }
            }
            2 -> {
                time_layout.visibility = View.GONE
            }
        }
        // Final step on every path except the early return under code 0, which calls it itself.
        setDingyueView(defaultData)
    }

    /**
     * 设置订阅文字的显示与隐藏
     */
    private fun setDingyueView(data: FufeiCommonPlanBean.PlanData?){
        // Null data changes nothing. Under new pay, a plan with trial days, trial hours or a
        // first-month price gets the subscription form: the countdown and wx row are hidden, ali
        // is forced and reported as "1", setAliPrice fills the texts, and the method returns.
        data?.also {
            when(vipTypeCode){
                0,2 -> {
                    if (FufeiCommonDataUtil.isNewPay(mContext) && (it.trial_days > 0 || it.trial_hours > 0 || it.first_month_price > 0)){
                        //订阅
                        time_layout.visibility = View.GONE
                        wxLayout.visibility = View.GONE
                        aliLayout.visibility = View.VISIBLE
                        wxCheckBox.isChecked = false
                        aliCheckBox.isChecked = true
                        mPayViewCallback?.getAgency("1")

                        if (vipTypeCode == 1){
                            yhqLayout?.visibility = View.GONE
                        }
                        setAliPrice(it)
                        return
                    }
                }
                else -> {
                    if (FufeiCommonDataUtil.isNewPay(mContext) && (it.trial_days > 0 || it.trial_hours > 0 || it.first_month_price > 0)){
                        //订阅
                        time_layout.visibility = View.GONE
                        wxLayout.visibility = View.GONE
                        aliLayout.visibility = View.VISIBLE
                        wxCheckBox.isChecked = false
                        aliCheckBox.isChecked = true
                        mPayViewCallback?.getAgency("1")

                        if (vipTypeCode == 1){
                            yhqLayout?.visibility = View.GONE
                        }

                        setAliPrice(it)
                        return
                    }
                }
            }
            // Reached only for other plans: under code 1 the coupon row goes back to the
            // yhqVisibility rule.
            if (vipTypeCode == 1){
                if (yhqVisibility == 0){
                    yhqLayout?.visibility = View.VISIBLE
                }else{
                    yhqLayout?.visibility = View.GONE
                }
            }
            // Both rows are made visible first so that setPayTypeLayout can hide the disallowed
            // one and re-check the saved agency.
            wxLayout.visibility = View.VISIBLE
            wxCheckBox.isChecked = true
            aliLayout.visibility = View.VISIBLE
            aliCheckBox.isChecked = false
            setPayTypeLayout()
            // Code 2 keeps the agreement text it already has, while other codes get the plain text
            // and hide dingyueText.
            if (vipTypeCode !=2){
                setUserText()
            }
        }
    }

    /**
     * The resource text is prefixed with two spaces, and indexOf runs on the prefixed string, so
     * the offset already counts them; the span covers the 8-character title. LinkMovementMethod
     * makes the span respond to taps, and the transparent highlight hides the tap highlight.
     */
    private fun setUserText(){
        val userText = "  "+ mContext.getString(R.string.str_ali_tips3)
        val userMessage = SpannableStringBuilder(userText)
        val startIndex = userText.indexOf("《会员服务协议》")
        val vipMyClickSpan = MyClickSpan(mContext,2)
        userMessage.setSpan(vipMyClickSpan,startIndex,startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        xieyiText?.highlightColor = ContextCompat.getColor(mContext,R.color.transparent)
        xieyiText?.movementMethod = LinkMovementMethod.getInstance()
        xieyiText?.text = userMessage
        dingyueText?.visibility = View.GONE
    }
    /**
     * Same text for xieyiText2 in the guide layout, called from init; unlike setUserText it leaves
     * dingyueText alone.
     */
    private fun setUserText2(){
        val userText = "  "+ mContext.getString(R.string.str_ali_tips3)
        val userMessage = SpannableStringBuilder(userText)
        val startIndex = userText.indexOf("《会员服务协议》")
        val vipMyClickSpan = MyClickSpan(mContext,2)
        userMessage.setSpan(vipMyClickSpan,startIndex,startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        xieyiText2?.highlightColor = ContextCompat.getColor(mContext,R.color.transparent)
        xieyiText2?.movementMethod = LinkMovementMethod.getInstance()
        xieyiText2?.text = userMessage
    }


    /**
     * pay_infos is split on "#" and only the first segment is shown, so "a#b" shows "a" and a
     * value with no "#" shows whole. The agreement text below carries both titles, each with its
     * own clickable span.
     */
    private fun setAliPrice(currentPriceBean: FufeiCommonPlanBean.PlanData){

        val list = currentPriceBean.pay_infos.split("#")
        dingyueText?.text = list[0]
        dingyueText?.visibility = View.VISIBLE

        val msg = "  "+ mContext.getString(R.string.str_ali_tips2)
        val message = SpannableStringBuilder(msg)
        var startIndex = msg.indexOf("《自动续费协议》")
        val fufeiMyClickSpan = MyClickSpan(mContext,3)
        message.setSpan(fufeiMyClickSpan,startIndex,startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        startIndex = msg.indexOf("《会员服务协议》")
        val vipMyClickSpan = MyClickSpan(mContext,2)
        message.setSpan(vipMyClickSpan,startIndex,startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        xieyiText?.highlightColor = ContextCompat.getColor(mContext,R.color.transparent)
        xieyiText?.movementMethod = LinkMovementMethod.getInstance()
        xieyiText?.text = message
    }

    /**
     * Returns false for a VIP or without a default plan. A subscription-style default under new
     * pay always returns true; otherwise code 0 returns true while the index time limit runs, code
     * 1 while the time limit runs, and other codes false. A true result also shows the dialog.
     */
    override fun checkShowDiscountsDialog():Boolean {

        if (FufeiCommonDataUtil.isVip(mContext)){
            //是vip不弹窗
            return false
        }

        if (defaultData == null){
            return false
        }

        val i = if (FufeiCommonDataUtil.isNewPay(mContext) && (defaultData!!.trial_days > 0 || defaultData!!.trial_hours > 0 || defaultData!!.first_month_price > 0)){
            true
        }else{
            when(vipTypeCode){
                0 -> {
                    !FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(mContext)
                }
                1 ->{
                    !FufeiCommonDataUtil.getTimeLimitIsOver(mContext)
                }
                else -> {
                    false
                }
            }
        }

        if(i){
            showDiscountsDialog()
        }

        return i

    }

    /**
     * Calls made before this is set, such as the agency report in setLayout, are dropped by ?., so
     * it belongs before setValue.
     */
    override fun setPayViewCallback(callback: FufeiCommonPayView.PayViewCallback) {
        mPayViewCallback = callback
    }

    private fun showDiscountsDialog(){
        discountsDialog?.also {
            // The dialog preselects the agency matching the checkboxes, "0" when wx is checked and
            // "1" otherwise, and receives vipTypeCode == 0 as a flag.
            it.setAgency(if (wxCheckBox.isChecked) "0" else "1")
            it.setPlanData(defaultData!!, vipTypeCode == 0)
            it.show()
        }
    }

    /**
     * Stops both countdowns and empties the plan copy; views, adapter and dialogs are kept.
     */
    override fun release(){
        dataList.clear()
        tvCountDown.stop()
        tvCountDown2?.stop()

    }

}
