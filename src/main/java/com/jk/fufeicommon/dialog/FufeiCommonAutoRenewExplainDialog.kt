/*
 * Bottom sheet that explains trial and auto-renew terms and keeps its confirm button locked until
 * a countdown ends. setPlanBean fills the terms, dates and agreement link and must run before
 * show. show resets the button to its locked look and starts the countdown, which reads the plan
 * id for its length. The dismiss listener cancels the timer. Both buttons dismiss and then report
 * close or ok to the callback shared with FufeiCommonAutoRenewDialog.
 */
package com.jk.fufeicommon.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jk.fufeicommon.R
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.databinding.FufeicommonDialogAutorenewExplainBinding
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.MyClickSpan
import com.qxq.utils.QxqUtils

class FufeiCommonAutoRenewExplainDialog(context: Context) :
    Dialog(context, R.style.MyDialog) {
    private val mContext = context
    private val viewBinding by lazy { FufeicommonDialogAutorenewExplainBinding.inflate(layoutInflater) }
    private var mListener: FufeiCommonAutoRenewDialog.CallBack? = null
    private var planBean: FufeiCommonPlanBean.PlanData? = null
    /**
     * Replaced on each show and cancelled on dismiss, so ticks stop updating a closed dialog.
     */
    private var timer: CountDownTimer? = null

    init {
        super.setContentView(viewBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes.gravity = Gravity.BOTTOM
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        viewBinding.closeBtn.setOnClickListener {
            dismiss()
            mListener?.close()
        }
        viewBinding.btn.setOnClickListener {
            dismiss()
            mListener?.ok()
        }
        setOnDismissListener {
            timer?.cancel()
        }

    }

    private fun countDownTimer() {
        val millisInFuture =
            FufeiCommonDataUtil.getAutoRenewDialogCountdown(context, planBean!!.id)
        // Ticks each second for this plan's stored countdown length; onFinish unlocks the button
        // and applies its active style.
        timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the partial second, so adding 1 rounds up: 4999 ms left
                // shows 5 seconds, not 4.
                viewBinding.btnText.text = "请先阅读试用规则(${(millisUntilFinished / 1000) + 1}秒)"
            }

            override fun onFinish() {
                viewBinding.btnText.text = "立即开启试用"
                viewBinding.btnText.setTextColor(Color.parseColor("#5D1F07"))
                viewBinding.btnImage.visibility = View.GONE
                viewBinding.btn.isEnabled = true
                viewBinding.btn.setBackgroundResource(R.drawable.fufeicommon_autorenew_dialog_btnbg)
            }
        }.start()
    }

    fun setCallback(listener: FufeiCommonAutoRenewDialog.CallBack) {
        mListener = listener
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    fun setPlanBean(bean: FufeiCommonPlanBean.PlanData) {
        planBean = bean
        // pay_infos must hold a # followed by at least four |-separated parts, or indexing throws;
        // for example x#a|b|c|d gives a, b, c and d.
        val info = bean.pay_infos.split("#")[1].split("|")
        viewBinding.info1.text = info[0]
        viewBinding.info2.text = info[1]
        viewBinding.info3.text = info[2]
        viewBinding.info4.text = info[3]
        val xy: String
        // With a trial, the end labels use QxqUtils.getDate offsets of trial_days - 1 and
        // trial_days.
        if (bean.trial_days > 0) {
            viewBinding.endDate1Text.text =
                QxqUtils.getDate(bean.trial_days - 1, "yyyy.MM.dd").toString()
            viewBinding.endDate2Text.text =
                QxqUtils.getDate(bean.trial_days, "yyyy.MM.dd").toString()
            xy = "开启试用示为同意《自动续费服务协议》，开通后到期24小时内发起续费，可随时在支付宝关闭扣款"
        } else {
            // Less than an hour left today: show tomorrow's date instead
            if (QxqUtils.timeToLong(QxqUtils.getTime("yyyy-MM-dd") + " 23:59:59") - System.currentTimeMillis() < 3600000) {
                // Both labels use offset trial_days + 1, which is 1 when trial_days is 0.
                viewBinding.endDate1Text.text =
                    QxqUtils.getDate(bean.trial_days + 1, "yyyy.MM.dd")
                viewBinding.endDate2Text.text =
                    QxqUtils.getDate(bean.trial_days + 1, "yyyy.MM.dd")
            } else {
                viewBinding.endDate1Text.text = QxqUtils.getTime("yyyy.MM.dd")
                viewBinding.endDate2Text.text = QxqUtils.getTime("yyyy.MM.dd")
            }
            xy = "开启试用示为同意《自动续费服务协议》，开通后到期自动续费，可随时在支付宝关闭扣款"
        }
        val ssb = SpannableStringBuilder(xy)
        // Both sentence variants contain the agreement title, so keyStart is found in either case.
        val keyStart = xy.indexOf("自动续费服务协议", 0, false);
        val keyend = keyStart + "自动续费服务协议".length;
        // One span makes the title clickable and a second colours it, both over the same range.
        ssb.setSpan(MyClickSpan(mContext, 3), keyStart, keyend,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#EFCC95")), keyStart, keyend,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.xieyiText.highlightColor = ContextCompat.getColor(mContext, R.color.transparent)
        // LinkMovementMethod lets clickable spans receive taps, and the transparent highlight
        // hides the tap highlight.
        viewBinding.xieyiText.movementMethod = LinkMovementMethod.getInstance();
        viewBinding.xieyiText.setHintTextColor(ContextCompat.getColor(mContext, R.color.transparent))
        viewBinding.xieyiText.text = ssb
    }

    @SuppressLint("SetTextI18n")
    override fun show() {
        // The start date is refreshed on each show. The button is put back into its disabled,
        // counting state because an earlier show may have left it enabled.
        viewBinding.startDateText.text = QxqUtils.getTime("yyyy.MM.dd")
        viewBinding.btnText.setTextColor(Color.BLACK)
        viewBinding.btnImage.visibility = View.VISIBLE
        viewBinding.btn.isEnabled = false
        viewBinding.btn.setBackgroundResource(R.drawable.fufeicommon_autorenew_dialog_btnenabledbg)
        countDownTimer()
        super.show()
    }
}
