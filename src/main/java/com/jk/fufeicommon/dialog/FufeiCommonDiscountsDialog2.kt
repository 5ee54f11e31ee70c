/*
 * Shows a plan-purchase dialog that the caller builds, fills through setPlanData, optionally
 * presets with setAgency and wires to a listener. setPlanData fills the price and name and starts
 * the countdown. The plan's trial or first-month fields, together with the new-pay flag read at
 * construction, decide whether the subscription text or the payment choices and countdown are
 * shown. Confirming needs the agreement box ticked, then hands the chosen agency string to the
 * listener and dismisses.
 */
package com.jk.fufeicommon.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.jk.fufeicommon.R
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.databinding.FufeicommonDialogDiscounts2Binding
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.jk.fufeicommon.utils.MyClickSpan
import com.qxq.utils.QxqToastUtil
import com.qxq.utils.QxqUtils

/**
 * 开通特权——升级（续费）Dialog
 */
class FufeiCommonDiscountsDialog2(context: Context, checkboxButton: Int) : Dialog(context, R.style.MyDialog) {

    private val viewBinding: FufeicommonDialogDiscounts2Binding by lazy {
        FufeicommonDialogDiscounts2Binding.inflate(layoutInflater)
    }

    /**
     * Null until setPlanData runs; the subscription-text click checks it before opening
     * subscribeDialog.
     */
    private var currentData: FufeiCommonPlanBean.PlanData? = null

    private var listener: OnDiscountsDialogClickListener? = null

    private val mContext: Context = context

    /**
     * Value sent to onConfirm: "0" pairs with the wx option and "1" with ali; it stays "0" unless
     * a row is tapped or setAgency is called.
     */
    private var mAgency: String = "0"

    private var tsDialog: FufeiCommonTsDialog

    private var subscribeDialog: FufeiCommonSubscribeDialog? = null

    /**
     * Read once in init, so setCurrentPrice, which runs later through setPlanData, sees the value
     * from construction.
     */
    private var payMethods = false

    init {
        setContentView(viewBinding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tsDialog = FufeiCommonTsDialog(context)
        subscribeDialog = FufeiCommonSubscribeDialog(context)

        // 4.2 / 5 = 0.84 of the screen width, so a 1080 px wide screen gives 907.2, truncated to
        // 907.
        window!!.attributes.width = (QxqUtils.getWidth(context) * 4.2 / 5).toInt()
        window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes.gravity = Gravity.CENTER
        window!!.setWindowAnimations(R.style.bottomToTopAnim)

        payMethods = FufeiCommonDataUtil.isNewPay(context)

        viewBinding.wx.setButtonDrawable(checkboxButton)
        viewBinding.ali.setButtonDrawable(checkboxButton)

        setAliaText()
        initListener()
        setPayMethodIsShow()
    }

    fun setPlanData(data: FufeiCommonPlanBean.PlanData) {
        setPlanData(data, false)
    }

    fun setPlanData(data: FufeiCommonPlanBean.PlanData, indexPay: Boolean) {
        // Stored first so a later tap on the subscription text can pass this plan on.
        currentData = data
        setCurrentPrice(data)
        postTime(indexPay)
    }

    @SuppressLint("SetTextI18n")
    private fun setCurrentPrice(currentData: FufeiCommonPlanBean.PlanData) {
        // Trial or first-month offers take this branch only under the new-pay flag; otherwise the
        // plain price is shown. A trial in days or hours wins over a first-month price.
        if (payMethods && (currentData.trial_days > 0 || currentData.trial_hours > 0 || currentData.first_month_price > 0)) {
            if (currentData.trial_days > 0 || currentData.trial_hours > 0) {
                viewBinding.tvPrice.text = FufeiCommonUtil.getFloat(currentData.trial_price)
            } else {
                viewBinding.tvPrice.text = FufeiCommonUtil.getFloat(currentData.first_month_price)
            }
            // Only the text before the first "#" is shown, e.g. "A#B" shows "A"; a string without
            // "#" is shown whole.
            val list = currentData.pay_infos.split("#")
            viewBinding.dingyueText.text = list[0]
            viewBinding.dingyueText.visibility = View.VISIBLE

            // INVISIBLE keeps the payment row's space in the layout, while GONE removes the
            // countdown entirely.
            viewBinding.payTypeLayout.visibility = View.INVISIBLE
            viewBinding.countdownLayout.visibility = View.GONE
        } else {
            viewBinding.tvPrice.text = FufeiCommonUtil.getFloat(currentData.price)
            viewBinding.dingyueText.visibility = View.INVISIBLE
            viewBinding.payTypeLayout.visibility = View.VISIBLE
            viewBinding.countdownLayout.visibility = View.VISIBLE
        }
        viewBinding.vipType.text = currentData.name
    }

    private fun setAliaText() {
        val str = "  我已阅读并同意 续费协议 | 会员协议"
        val style = SpannableStringBuilder(str)
        // Each span covers the four characters of its label; MyClickSpan gets 3 for the first
        // label and 2 for the second.
        var index = str.indexOf("续费协议", 0, false)
        style.setSpan(MyClickSpan(mContext, 3), index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        index = str.indexOf("会员协议", 0, false)
        style.setSpan(MyClickSpan(mContext, 2), index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewBinding.xieyiText.highlightColor = mContext.resources.getColor(R.color.transparent)

        // The spans only receive taps through LinkMovementMethod, and the transparent highlight
        // above hides the tint a tapped span would otherwise show.
        viewBinding.xieyiText.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.xieyiText.setHintTextColor(mContext.resources.getColor(R.color.transparent))
        viewBinding.xieyiText.text = style
    }

    private fun initListener() {
        viewBinding.ivClose.setOnClickListener {
            listener?.close()
            dismiss()
        }
        viewBinding.wxLayout.setOnClickListener {
            mAgency = "0"
            viewBinding.wx.isChecked = true
            viewBinding.ali.isChecked = false
        }
        viewBinding.aliLayout.setOnClickListener {
            mAgency = "1"
            viewBinding.wx.isChecked = false
            viewBinding.ali.isChecked = true
        }

        viewBinding.tvOpen.setOnClickListener {
            // Confirming is blocked until the agreement view is checked; after the toast the
            // dialog stays open.
            if (!viewBinding.xieyiText.isChecked) {
                QxqToastUtil.toast(mContext, "请阅读并同意相关协议！")
                return@setOnClickListener
            }
            // The listener is told before dismiss and gets whatever the row taps or setAgency left
            // in mAgency.
            listener?.onConfirm(mAgency)
            dismiss()
        }

        viewBinding.dingyueText.setOnClickListener {
            if (subscribeDialog != null && currentData != null) {
                subscribeDialog?.setCurrentDate(currentData!!)
                subscribeDialog?.show()
            }
        }
    }

    private fun postTime(z: Boolean) {
        var time : Long
        // The offer ends at start time plus a duration, the index-pay one when z is true; e.g.
        // start 1,000, duration 600,000 and now 301,000 ms leave 300,000 ms.
        if (z) {
            time = FufeiCommonDataUtil.getTimeLimitStartTime(mContext)  + FufeiCommonDataUtil.getIndexPayTimeLimitDuration(mContext)
        } else {
            time = FufeiCommonDataUtil.getTimeLimitStartTime(mContext) + FufeiCommonDataUtil.getTimeLimitDuration(mContext)
        }
        viewBinding.tvCountdown.start(time - System.currentTimeMillis())
    }

    private fun setPayMethodIsShow() {
        // A substring test on the stored agency list, so a list such as "0,1" keeps both rows.
        if (!FufeiCommonDataUtil.getPayagency2(mContext).contains("0")) {
            viewBinding.wxLayout.visibility = View.GONE
        }
        if (!FufeiCommonDataUtil.getPayagency2(mContext).contains("1")) {
            viewBinding.aliLayout.visibility = View.GONE
        }
    }

    fun setAgency(agency: String) {
        mAgency = agency
        // Any value other than "1" checks wx, yet mAgency keeps the value exactly as passed.
        if (agency == "1") {
            viewBinding.wx.isChecked = false
            viewBinding.ali.isChecked = true
        } else {
            viewBinding.wx.isChecked = true
            viewBinding.ali.isChecked = false
        }
    }


    fun setOnDialogClickListener(listener: OnDiscountsDialogClickListener) {
        this.listener = listener
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        viewBinding.tvCountdown.stop()
    }


    /**
     * onConfirm carries the agency string once the agreement check passes; close fires when the
     * close icon is tapped, before dismissal.
     */
    interface OnDiscountsDialogClickListener {
        fun onConfirm(agency: String)
        fun close()
    }
}
