/*
 * Renders a membership purchase panel with a horizontal plan list, WeChat/Alipay choice, an
 * agreement checkbox, countdown timers and a discount dialog. The constructor inflates the layout
 * and looks up views. setValue stores the style values, builds the consent dialog, wires listeners
 * and attaches the layout. setPlanList stores the activity and plans, picks the default plan,
 * starts the timer and sets which sections are visible. currentData (selected plan), defaultData
 * and xufeixieyiState are shared by the click handlers. setPayViewCallback should run before
 * setValue and setPlanList, or the agency and default-item reports made during setup go nowhere;
 * release stops both timers.
 */
package com.jk.fufeicommon.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.jk.fufeicommon.adapter.FufeiComonPlanAdapter2
import com.jk.fufeicommon.bean.FufeiCommonPlanBean.PlanData
import com.jk.fufeicommon.dialog.FufeiCommonDiscountsDialog2
import com.jk.fufeicommon.dialog.FufeiCommonSubscribeDialog
import com.jk.fufeicommon.dialog.FufeiCommonTsDialog
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.MyClickSpan
import com.jk.fufeicommon.views.FufeiCommonPayView.PayViewCallback

/**
 * vipTypeCode picks the behaviour branch; the code's own comments label 0 home page, 1
 * interstitial and 2 guide, and other values skip timer handling.
 */
class FufeiCommonPayViewChildren2(context: Context, vipTypeCode: Int) : FrameLayout(context), FufeiCommonPayViewInterface {
    /**
     * Inflated with a null parent, so it stays detached until setValue adds it to this
     * FrameLayout.
     */
    private lateinit var payView: View
    private var onePlanLayout: LinearLayout? = null
    private var dingyueText: TextView? = null
    private var xieyiText: TextView? = null
    private var xufeixieyiLayout2: LinearLayout? = null
    /**
     * Mirrors xufeixieyiCheckBox; every consent change updates both images together.
     */
    private var xufeixieyiCheckBox2: ImageView? = null
    /**
     * Used instead of tvCountDown in home mode when the adapter holds exactly two plans.
     */
    private var tvCountDown2: CountdownView? = null
    private var onePlanYHPrice: TextView? = null
    private var xieyiLayout: LinearLayout? = null
    private var payTypeLayout: LinearLayout? = null
    private var payAnimLayout: RelativeLayout? = null
    private var deschand: TextView? = null
    private lateinit var xufeixieyiLayout: LinearLayout
    private lateinit var xufeixieyiCheckBox: ImageView
    private var payViewBackGround: LinearLayout? = null
    private var vipListLayout: LinearLayout? = null
    private lateinit var planRecyclerView: RecyclerView
    private lateinit var payLayout: LinearLayout
    private lateinit var payText: TextView//立即支付
    private lateinit var tv_count_down_tips: TextView//红色提示语
    private lateinit var wxCheckBox: CheckBox
    private lateinit var aliCheckBox: CheckBox
    private lateinit var wxLayout: LinearLayout
    private lateinit var aliLayout: LinearLayout
    private lateinit var time_layout: LinearLayout
    private lateinit var tvCountDown: CountdownView//倒计时控件
    private lateinit var wxPayText: TextView
    private lateinit var aliPayText: TextView
    /**
     * Overwritten by the constructor argument in init.
     */
    private var vipTypeCode = 1
    private val mContext: Context = context
    private var mPayViewCallback: PayViewCallback? = null
    private var mActivity: Activity? = null
    private var dataList: MutableList<PlanData> = mutableListOf()
    /**
     * Position of the previous plan click, compared with the new position to pick the scroll
     * target.
     */
    private var vipCountIndex = 0
    private var adapter: FufeiComonPlanAdapter2? = null
    /**
     * Selected plan: set to the default in setPlanList and replaced on item click. Pay and
     * subscription clicks dereference it with !!, so setPlanList must have found a default plan
     * first.
     */
    private var currentData: PlanData? = null
    private var defaultData: PlanData? = null
    /**
     * True means the user accepted the agreements, so the pay button proceeds without the consent
     * dialog.
     */
    private var xufeixieyiState = false
    /**
     * Created once in the first setPlanList call and reused afterwards.
     */
    private var discountsDialog: FufeiCommonDiscountsDialog2? = null

    /**
     * 默认字体颜色
     */
    private var itemNameTextColor = 0

    /**
     * 选中状态的字体颜色
     */
    private var itemNameSelectedTextColor = 0

    /**
     * 默认价格字体的颜色
     */
    private var itemPriceTextColor = 0

    /**
     * 选中状态的价格字体颜色
     */
    private var itemPriceSelectedTextColor = 0

    /**
     * 按压状态的框颜色
     */
    private var itemKuangPressedColor = 0

    /**
     * 默认状态的框颜色
     */
    private var itemKuangNormalColor = 0

    /**
     * 按压状态的背景框颜色
     */
    private var itemPressedBgColor = 0

    /**
     * 默认状态的背景色
     */
    private var itemNormalBgColor = 0

    /**
     * 支付按钮背景
     */
    private var payButtonBackground = 0

    /**
     * 支付按钮文字
     */
    private var payButtonTextColor = 0

    /**
     * item下面条幅默认图片
     */
    private var itemBottomNormalBgColor = 0

    /**
     * item下面条幅按下图片
     */
    private var itemBottomPressedBgColor = 0

    /**
     * item下面条幅默认字体颜色
     */
    private var itemBottomTextNormalColor = 0

    /**
     * item下面条幅按下字体颜色
     */
    private var itemBottomTextPressedColor = 0

    /**
     * 协议字体颜色
     */
    private var xieyiTextColor = 0

    /**
     * 整个payView的背景
     */
    private var payViewBackgroundColor = 0

    /**
     * 支付方式选择框文字颜色
     */
    private var payTypeTextColor = 0

    /**
     * 新手优惠券
     */
    private var yhqVisibility = 0

    /**
     * 微信支付宝选择框样式
     */
    private var checkboxButton = 0

    /**
     * Lazy, and built from mActivity!!, so the first subscription click must come after
     * setPlanList has stored the activity.
     */
    private val subscribeDialog: FufeiCommonSubscribeDialog by lazy {
        FufeiCommonSubscribeDialog(mActivity!!)
    }

    /**
     * Only looks up child views; nothing is added to this FrameLayout until setValue.
     */
    init {
        this.vipTypeCode = vipTypeCode
        payView = LayoutInflater.from(context).inflate(R.layout.fufeicommon_pay_children2_layout, null)
        onePlanLayout = payView.findViewById(R.id.ll_price_layout)
        dingyueText = payView.findViewById(R.id.dingyueText)
        xieyiText = payView.findViewById(R.id.xieyiText)
        xufeixieyiLayout2 = payView.findViewById(R.id.xufeixieyiLayout2)
        xufeixieyiCheckBox2 = payView.findViewById(R.id.xufeixieyi2)
        tvCountDown2 = payView.findViewById(R.id.tv_count_down2)
        onePlanYHPrice = payView.findViewById(R.id.price)
        xieyiLayout = payView.findViewById(R.id.xieyiLayout)
        payTypeLayout = payView.findViewById(R.id.payTypeLayout)
        payAnimLayout = payView.findViewById(R.id.payAnimLayout)
        deschand = payView.findViewById(R.id.deschand)
        // Both countdown views report their end through the same callback.
        tvCountDown2?.setOnCountdownEndListener {
            mPayViewCallback?.countdownEnd()
        }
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

    /**
     * Item colours are read later by setAdapter, so setValue must run before setPlanList for them
     * to reach the plan list.
     */
    override fun setValue(itemNameTextColor: Int, itemNameSelectedTextColor: Int, itemPriceTextColor: Int, itemPriceSelectedTextColor: Int, itemKuangPressedColor: Int, itemKuangNormalColor: Int, itemPressedBgColor: Int, itemNormalBgColor: Int, itemBottomNormalBgColor: Int, itemBottomPressedBgColor: Int, itemBottomTextNormalColor: Int, itemBottomTextPressedColor: Int, payButtonBackground: Int, payButtonTextColor: Int, xieyiTextColor: Int, payViewBackgroundColor: Int, payTypeTextColor: Int, yhqVisibility: Int, checkboxButton: Int) {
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
        // Order matters: setLayout reads the fields assigned above, and the layout is attached
        // only after it is configured.
        setXufeixieyiTsDialog()
        setLayout()
        addView(payView)
    }

    /**
     * Returns this wrapper rather than payView, since payView is its child.
     */
    override fun getView(): View {
        return this
    }

    /**
     * Built once in setValue; its message is replaced before each show.
     */
    private var tsDialog: FufeiCommonTsDialog? = null
    private fun setXufeixieyiTsDialog() {
        tsDialog = FufeiCommonTsDialog(mContext).apply {
            setMessageColor(Color.parseColor("#333333"))
            setTitle("协议确认")
            setBtn1Text("不同意")
            setBtn1TextColor(ContextCompat.getColor(mContext, R.color.black9))
            setBtn2Text("同意")
            setBtn2TextColor(ContextCompat.getColor(mContext, R.color.xufeixieyiButtonTextColor))
            setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack {
                // Disagreeing leaves the consent state and images unchanged.
                override fun btn1() {

                }

                // Agreeing checks both boxes and immediately pays with currentData, so the user
                // does not tap the pay button a second time.
                override fun btn2() {
                    xufeixieyiState = true
                    xufeixieyiCheckBox.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed2)
                    xufeixieyiCheckBox2?.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed2)
                    mPayViewCallback?.clickPayButton(currentData!!)
                }
            })
        }
    }

    /**
     * Marks the agreement titles in the consent message as clickable, coloured spans, then shows
     * the dialog. The second MyClickSpan argument differs per title.
     */
    private fun setXufeixieyiTsDialogMessage(contentText: String) {
        //富文本
        val builder = SpannableStringBuilder(contentText)
        val autoPayProtocol = "《自动续费协议》"
        var startIndex = contentText.indexOf(autoPayProtocol)//“《自动续费协议》”开始下标
        // Only the auto-renew message from the pay click contains this title; indexOf returns -1
        // for the shorter message and the span is skipped.
        if (startIndex != -1) {
            //添加“《自动续费协议》”的点击事件
            builder.setSpan(MyClickSpan(mContext, 3), startIndex, startIndex + autoPayProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 添加文字颜色
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.xufeixieyiTextColor)), startIndex, startIndex + autoPayProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        //添加“《会员服务协议》”的点击事件
        val huiyuanProtocol = "《会员服务协议》"
        // Both messages built by the pay click contain this title, so no -1 check is made here.
        startIndex = contentText.indexOf(huiyuanProtocol)//“《会员服务协议》”开始下标
        builder.setSpan(MyClickSpan(mContext, 2), startIndex, startIndex + huiyuanProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 添加文字颜色
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.xufeixieyiTextColor)), startIndex, startIndex + huiyuanProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tsDialog?.apply {
            setMessage(builder)
            show()
        }
    }

    /**
     * Applies the stored consent state and style values, and wires every click listener.
     */
    private fun setLayout() {
        // A stored state of 0 starts with the agreement pre-accepted; any other value starts
        // unchecked.
        if (FufeiCommonDataUtil.getXufeixieyiState(mContext) == 0) {
            xufeixieyiState = true
            xufeixieyiCheckBox.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed2)
            xufeixieyiCheckBox2?.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed2)
        } else {
            xufeixieyiState = false
            xufeixieyiCheckBox.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_normal2)
            xufeixieyiCheckBox2?.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_normal2)
        }
        // payButtonBackground and checkboxButton are used as resource ids; the other style values
        // are colour ints.
        payLayout.setBackgroundResource(payButtonBackground)
        payText.setTextColor(payButtonTextColor)
        wxCheckBox.setButtonDrawable(checkboxButton)//微信支付宝按钮样式
        aliCheckBox.setButtonDrawable(checkboxButton)//微信支付宝按钮样式
        xieyiText?.setTextColor(xieyiTextColor)
        dingyueText?.setTextColor(xieyiTextColor)
        payViewBackGround?.setBackgroundColor(payViewBackgroundColor)
        wxPayText.setTextColor(payTypeTextColor)
        aliPayText.setTextColor(payTypeTextColor)
        // Agency "0" goes with the WeChat row and "1" with the Alipay row; tapping a row checks
        // it, unchecks the other and reports the agency.
        wxLayout.setOnClickListener {
            wxCheckBox.isChecked = true
            aliCheckBox.isChecked = false
            mPayViewCallback?.getAgency("0")
        }
        aliLayout.setOnClickListener {
            wxCheckBox.isChecked = false
            aliCheckBox.isChecked = true
            mPayViewCallback?.getAgency("1")
        }
        // Without consent, shows the consent dialog and returns; payment then proceeds only from
        // the dialog's agree button. With no selected plan the click does nothing.
        payLayout.setOnClickListener {
            if (!xufeixieyiState) {
                val data = currentData
                if (data != null) {
                    val contentText: String
                    // Auto-renew test used throughout: new pay mode plus any trial or first-month
                    // price. Example: trial_days 0, trial_hours 0, first_month_price 990 gives the
                    // message with both titles.
                    if (FufeiCommonDataUtil.isNewPay(mContext) && (data.trial_days > 0 || data.trial_hours > 0 || data.first_month_price > 0)) {
                        contentText = "为了更好的保护您的合法权益，请您阅读并同意《自动续费协议》和《会员服务协议》后购买会员。"
                    } else {
                        contentText = "为了更好的保护您的合法权益，请您阅读并同意《会员服务协议》后购买会员。"
                    }
                    setXufeixieyiTsDialogMessage(contentText)
                }
                return@setOnClickListener
            }
            mPayViewCallback?.clickPayButton(currentData!!)
        }
        tvCountDown.setOnCountdownEndListener {
            mPayViewCallback?.countdownEnd()
        }
        // Tapping the agreement text or either checkbox toggles consent.
        xieyiText?.setOnClickListener {
            setXufeixieyiImage()
        }
        xufeixieyiCheckBox.setOnClickListener {
            setXufeixieyiImage()
        }
        xufeixieyiCheckBox2?.setOnClickListener {
            setXufeixieyiImage()
        }
        // Shows the subscription details for the selected plan.
        dingyueText?.setOnClickListener {
            subscribeDialog.setCurrentDate(currentData!!)
            subscribeDialog.show()
        }
        // Hides payment rows that are not enabled and restores the stored agency.
        setPayTypeLayout()
    }

    /**
     * Chooses the image for the new state before flipping the flag: when the state is true both
     * boxes get the normal image, then the flag becomes false.
     */
    private fun setXufeixieyiImage() {
        if (xufeixieyiState) {
            xufeixieyiCheckBox.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_normal2)
        } else {
            xufeixieyiCheckBox.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed2)
        }
        xufeixieyiCheckBox2?.let {
            if (xufeixieyiState) {
                it.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_normal2)
            } else {
                it.setImageResource(R.mipmap.fufeicommon_ic_xufeixieyi_checkbox_pressed2)
            }
        }
        xufeixieyiState = !xufeixieyiState
    }

    /**
     * Every plan flagged default triggers defaultItem; if several are flagged, the last one
     * becomes defaultData and currentData.
     */
    override fun setPlanList(activity: Activity, priceList: List<PlanData>) {
        mActivity = activity
        dataList.clear()
        dataList.addAll(priceList)
        val listSize = priceList.size
        for (data in priceList) {
            if (data.is_default() == 1) {
                mPayViewCallback?.defaultItem(data)
                defaultData = data
                currentData = defaultData
            }
        }
        // The adapter is set before postTime, because home mode reads its item count there to pick
        // the countdown view.
        setAdapter(priceList)
        if (defaultData != null) {
            // An empty explain falls back to "立即购买"; the if/else maps empty to null so the elvis
            // operator applies.
            val explain = (if (defaultData!!.explain.isNotEmpty()) defaultData!!.explain else null) ?: "立即购买"
            payText.text = explain//立即支付
            tv_count_down_tips.text = String.format(mContext.getString(R.string.tv_count_down_tips), defaultData!!.name)//红色提示语
        }
        postTime()
        // Home mode only. A single plan shows the one-plan savings layout unless the index time
        // limit is over or the plan has a trial or first-month price; two or more plans always
        // show the list.
        if (vipTypeCode == 0) {
            setGuide()
            if (listSize == 1) {
                if (FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(mContext) || defaultData!!.trial_price != 0 || defaultData!!.first_month_price != 0) {
                    deschand?.visibility = View.GONE
                    vipListLayout?.visibility = View.VISIBLE
                    onePlanLayout?.visibility = View.GONE
                } else {
                    deschand?.visibility = View.VISIBLE
                    deschand?.text = defaultData!!.deschand
                    vipListLayout?.visibility = View.GONE
                    onePlanLayout?.visibility = View.VISIBLE
                }
            } else {
                vipListLayout?.visibility = View.VISIBLE
                onePlanLayout?.visibility = View.GONE
                deschand?.visibility = View.GONE
            }
        }
        // Requires priceList to contain a plan with is_default() == 1, since defaultData is
        // dereferenced here.
        setGuideXieyiAndPayTypeLayout(defaultData!!)
        // Created once; later setPlanList calls keep the first dialog and its activity.
        if (discountsDialog == null) {
            discountsDialog = FufeiCommonDiscountsDialog2(mActivity!!, checkboxButton).apply {
                setOnDialogClickListener(object : FufeiCommonDiscountsDialog2.OnDiscountsDialogClickListener {
                    // Confirming reports the chosen agency, then pays with the default plan rather
                    // than the current selection.
                    override fun onConfirm(agency: String) {
                        mPayViewCallback?.apply {
                            if (defaultData != null) {
                                getAgency(agency)
                                clickPayButton(defaultData!!)
                            }
                        }
                    }

                    // Closing the discount dialog asks the callback to finish the activity.
                    override fun close() {
                        mPayViewCallback?.finishActivity()
                    }
                })
            }
        }
    }

    /**
     * Builds a horizontal list whose smooth scrolls use a LinearSmoothScroller created with
     * mContext, and routes item clicks into the selection state.
     */
    private fun setAdapter(priceList: List<PlanData>) {
        planRecyclerView.layoutManager = object : LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                super.smoothScrollToPosition(recyclerView, state, position)
                val linearSmoothScroller = object : LinearSmoothScroller(mContext) {}
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }
        // Receives the item colour fields, so their values come from the last setValue call.
        adapter = FufeiComonPlanAdapter2(mContext, itemNameTextColor, itemNameSelectedTextColor, itemPriceTextColor, itemPriceSelectedTextColor, itemKuangPressedColor, itemKuangNormalColor, itemPressedBgColor, itemNormalBgColor, itemBottomNormalBgColor, itemBottomPressedBgColor, itemBottomTextNormalColor, itemBottomTextPressedColor)
        adapter!!.setOnRecyclerViewListener(object : FufeiComonPlanAdapter2.OnRecyclerViewListener {
            override fun onItemClick(view: View?, position: Int, data: PlanData?) {
                // Updates currentData, the button text, the red tip and the timer visibility, then
                // refreshes payment and agreement rows.
                data?.let {
                    //用户选择的item
                    mPayViewCallback?.clickItem(it)
                    currentData = it
                    //说明文字为空时显示“立即购买”
                    val explain = (if (it.explain.isNotEmpty()) it.explain else null) ?: "立即购买"
                    payText.text = explain//立即支付
                    tv_count_down_tips.text = String.format(mContext.getString(R.string.tv_count_down_tips), it.name)//红色提示语
                    /*
                    * 计时器显示控制
                    * 切换非默认item隐藏计时器
                    */
                    if (it.id == defaultData!!.id) {
                        when (vipTypeCode) {
                            //首页,不显示
                            0 -> {
                                if (!FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(mContext)) {
                                    time_layout.visibility = View.GONE
                                } else {
                                    //计时结束，隐藏
                                    time_layout.visibility = View.GONE
                                }
                            }
                            //插屏
                            1 ->                                 //当前计时结束之后，不显示计时，续费关闭计时
                                if (FufeiCommonDataUtil.getTimeLimitIsOver(mContext) || FufeiCommonDataUtil.getUserIsRenew(mContext)) {
                                    //计时结束，隐藏
                                    time_layout.visibility = View.GONE
                                } else {
                                    //计时中，显示
                                    time_layout.visibility = View.VISIBLE
                                }
                            //引导
                            2 -> time_layout.visibility = View.GONE
                            else -> {
                            }
                        }
                    } else {
                        time_layout.visibility = View.GONE
                    }
                    // Refreshes the payment method and agreement rows for the new selection.
                    setDingyueView(currentData!!)
                    setGuideXieyiAndPayTypeLayout(currentData!!)
                    //item定位
                    planRecyclerView.post {
                        if (position > vipCountIndex) {
                            planRecyclerView.smoothScrollToPosition(position + 1) //会自动滚动item到显示
                        } else {
                            if (position != 0 && position != priceList.size - 1) {
                                planRecyclerView.smoothScrollToPosition(position - 1) //会自动滚动item到显示
                            } else {
                                planRecyclerView.smoothScrollToPosition(position) //会自动滚动item到显示
                            }
                        }
                        // Updated inside the post, so the comparison above used the previous
                        // click.
                        vipCountIndex = position
                    }
                }
            }
        })
        planRecyclerView.adapter = adapter
        // The data is handed over after the adapter is attached.
        adapter?.update(priceList)
    }

    /**
     * 设置引导界面优惠金额
     */
    private fun setGuide() {
        // Shows the saving in whole yuan, truncating each price separately after dividing by 100.
        // Example: original_price 3000, price 1990 gives 30 - 19 = 11元. Only called in home mode.
        if (defaultData == null) return
        val originalPrice = defaultData!!.original_price.toDouble().div(100).toInt()
        val price = defaultData!!.price.toDouble().div(100).toInt()
        val yuPrice = originalPrice - price
        onePlanYHPrice?.text = "$yuPrice" + "元"
    }

    /**
     * 判断是否显示新接口引导布局
     */
    private fun setGuideXieyiAndPayTypeLayout(data: PlanData) {
        // Auto-renew plans show the agreement row and hide the payment row with INVISIBLE, which
        // keeps its space; otherwise the reverse.
        if (FufeiCommonDataUtil.isNewPay(mContext) && (data.trial_days > 0 || data.trial_hours > 0 || data.first_month_price > 0)) {
            xieyiLayout?.visibility = View.VISIBLE
            payTypeLayout?.visibility = View.INVISIBLE
        } else {
            xieyiLayout?.visibility = View.INVISIBLE
            payTypeLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides a payment row when its agency is absent from getPayagency2; it never shows rows, so
     * setDingyueView restores both first. Then it reports the stored agency and checks Alipay when
     * that agency is "1", otherwise WeChat.
     */
    private fun setPayTypeLayout() {
        if (!FufeiCommonDataUtil.getPayagency2(mContext).contains("0")) {
            wxLayout.visibility = View.GONE
        }

        if (!FufeiCommonDataUtil.getPayagency2(mContext).contains("1")) {
            aliLayout.visibility = View.GONE
        }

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
     * Starts the countdown that fits vipTypeCode, then applies the payment and agreement rows for
     * the default plan.
     */
    private fun postTime() {
        when (vipTypeCode) {
            0 -> {
                // Once the index limit is over, the timer keeps running only for an auto-renew
                // default plan; the empty branch falls through to start it, and otherwise the
                // method returns early.
                if (FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(mContext)) {
                    //计时结束时，新接口且有免费试用或首月优惠则继续计时，否则隐藏
                    if (defaultData != null && FufeiCommonDataUtil.isNewPay(mContext) && (defaultData!!.trial_days > 0 || defaultData!!.trial_hours > 0 || defaultData!!.first_month_price > 0)) {

                    } else {
                        time_layout.visibility = View.GONE
                        setDingyueView(defaultData)
                        return
                    }
                }
                //计时开始
                val endTime = FufeiCommonDataUtil.getTimeLimitStartTime(mContext) + FufeiCommonDataUtil.getIndexPayTimeLimitDuration(mContext)
                // A two-plan list uses tvCountDown2, any other count uses tvCountDown.
                val countUniteType = if (adapter != null && adapter!!.getItemCount() == 2) tvCountDown2 else tvCountDown
                countUniteType?.let {
                    it.start(endTime - System.currentTimeMillis())
                }
                // time_layout is hidden in home mode whichever countdown view was started.
                time_layout.visibility = View.GONE

                // Starts the pay button animation only in home mode.
                payAnimLayout?.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fufeicommon_pay_button_anim))
            }

            1 -> {
                // Interstitial: no timer once the limit is over or the user has renewed; otherwise
                // it counts down toward start plus the interstitial duration.
                if (FufeiCommonDataUtil.getTimeLimitIsOver(mContext) || FufeiCommonDataUtil.getUserIsRenew(mContext)) {
                    //计时结束，隐藏
                    time_layout.visibility = View.GONE
                } else {
                    //计时开始
                    time_layout.visibility = View.VISIBLE
                    val endTime = FufeiCommonDataUtil.getTimeLimitStartTime(mContext) + FufeiCommonDataUtil.getTimeLimitDuration(mContext)
                    tvCountDown.start(endTime - System.currentTimeMillis())
                }
            }

            2 -> time_layout.visibility = View.GONE
            else -> {
            }
        }
        // The home-mode early return above already applied this for its case.
        setDingyueView(defaultData)
    }

    /**
     * 首页切换item，底部协议或者支付方式控制
     */
    private fun setDingyueView(data: PlanData?) {
        // Auto-renew plans allow only Alipay: WeChat is hidden, Alipay is checked, "1" is reported
        // and the subscription text is shown. Other plans restore both rows and reapply the
        // enabled agencies.
        if (data == null) return
        if (FufeiCommonDataUtil.isNewPay(mContext) && (data.trial_days > 0 || data.trial_hours > 0 || data.first_month_price > 0)) {
            //首页文字刷新
            time_layout.visibility = View.GONE
            wxLayout.visibility = View.GONE
            aliLayout.visibility = View.VISIBLE
            wxCheckBox.isChecked = false
            aliCheckBox.isChecked = true
            mPayViewCallback?.getAgency("1")
            setAliPrice(data)
        } else {
            wxLayout.visibility = View.VISIBLE
            wxCheckBox.isChecked = true
            aliLayout.visibility = View.VISIBLE
            aliCheckBox.isChecked = false
            setPayTypeLayout()
            // Guide mode keeps the agreement text that is already shown.
            if (vipTypeCode != 2) {
                setUserText()
            }
        }
    }

    /**
     * 显示用户协议样式
     */
    private fun setUserText() {
        // The span length 8 equals the length of 《会员服务协议》; this string resource must contain that
        // title.
        val str = "  " + mContext.getString(R.string.str_ali_tips3)
        val builder1 = SpannableStringBuilder(str)
        builder1.setSpan(MyClickSpan(mContext, 2), str.indexOf("《会员服务协议》"), str.indexOf("《会员服务协议》") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight hides the tap flash, and LinkMovementMethod is required for the
        // clickable span to receive taps.
        xieyiText?.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent))
        xieyiText?.movementMethod = LinkMovementMethod.getInstance()
        xieyiText?.text = builder1
        dingyueText?.visibility = View.GONE
    }

    /**
     * 设置新接口订阅说明与协议文字
     */
    private fun setAliPrice(currentPriceBean: PlanData) {
        // Only the part of pay_infos before the first "#" is shown; with no "#" the whole string
        // is used.
        val payInfos: Array<String> = currentPriceBean.pay_infos.split("#").toTypedArray()
        dingyueText?.text = payInfos[0]
        dingyueText?.visibility = View.VISIBLE
        val contentText = "  " + mContext.getString(R.string.str_ali_tips2)
        val builder1 = SpannableStringBuilder(contentText)
        //设置部分文字的点击事件，添加“《自动续费协议》”的点击事件
        var startIndex = contentText.indexOf("《自动续费协议》")
        val endIndex = startIndex + 8
        builder1.setSpan(
            MyClickSpan(mContext, 3),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //添加“《会员服务协议》”的点击事件
        startIndex = contentText.indexOf("《会员服务协议》")
        builder1.setSpan(
                MyClickSpan(mContext, 2),
                startIndex,
                startIndex + 8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        xieyiText?.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent))
        xieyiText?.movementMethod = LinkMovementMethod.getInstance()
        xieyiText?.text = builder1
    }

    /**
     * Returns whether the discount dialog was shown. VIP users or a missing default plan get
     * false; an auto-renew default plan gets true; otherwise home and interstitial modes show it
     * only while their time limit runs, and other modes never do.
     */
    override fun checkShowDiscountsDialog(): Boolean {
        var isShowDialog = false
        if (FufeiCommonDataUtil.isVip(mContext)) {
            return isShowDialog
        }
        if (defaultData == null) {
            return isShowDialog
        }
        if (FufeiCommonDataUtil.isNewPay(mContext) && (defaultData!!.trial_days > 0 || defaultData!!.trial_hours > 0 || defaultData!!.first_month_price > 0)) {
            isShowDialog = true
        } else {
            when (vipTypeCode) {
                0 -> isShowDialog = !FufeiCommonDataUtil.getIndexPayTimeLimitIsOver(mContext)
                1 -> isShowDialog = !FufeiCommonDataUtil.getTimeLimitIsOver(mContext)
            }
        }
        if (isShowDialog) {
            showDiscountsDialog()
        }
        return isShowDialog
    }

    override fun setPayViewCallback(callback: PayViewCallback) {
        mPayViewCallback = callback
    }

    private fun showDiscountsDialog() {
        discountsDialog?.let {
            // Passes "0" when WeChat is checked, otherwise "1", matching the row click handlers.
            it.setAgency(if (wxCheckBox.isChecked) "0" else "1")
            // The flag tells the dialog whether this is home mode.
            it.setPlanData(defaultData!!, vipTypeCode == 0)
            it.show()
        }
    }

    /**
     * Empties the plan list and stops both countdowns so neither reports countdownEnd after
     * release.
     */
    override fun release() {
        dataList.clear()
        tvCountDown.stop()
        tvCountDown2?.stop()
    }
}
