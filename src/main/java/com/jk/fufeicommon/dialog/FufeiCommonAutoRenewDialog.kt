/*
 * Bottom sheet that shows the auto-renew agreement in a WebView and asks the user to confirm. The
 * close button dismisses and reports close. The confirm button reports ok directly, or, when the
 * stored dialog type for the plan id is 0, hands the same callback and plan to
 * FufeiCommonAutoRenewExplainDialog, which reports the result instead.
 */
package com.jk.fufeicommon.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebSettings
import com.jk.fufeicommon.R
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.databinding.FufeicommonDialogAutorenewBinding
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.qxq.utils.QxqUtils

class FufeiCommonAutoRenewDialog(context: Context) :
    Dialog(context, R.style.MyDialog) {
    private val mContext = context
    private val viewBinding by lazy { FufeicommonDialogAutorenewBinding.inflate(layoutInflater) }
    private val autoRenewExplainDialog by lazy { FufeiCommonAutoRenewExplainDialog(context) }
    private var mListener: CallBack? = null
    private var planBean: FufeiCommonPlanBean.PlanData? = null

    init {
        super.setContentView(viewBinding.root)
        // Back presses and outside touches are ignored, so the dialog only closes through its two
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height is five ninths of QxqUtils.getHeight(context), for example 1800 gives 1000.
        window!!.attributes.height = QxqUtils.getHeight(context) * 5 / 9
        window!!.attributes.gravity = Gravity.BOTTOM
        window!!.setWindowAnimations(R.style.bottomToTopAnim)

        viewBinding.webview.settings.let {
            it.allowFileAccess = true
            it.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            it.setSupportZoom(true)
            it.builtInZoomControls = false
            it.useWideViewPort = true
            it.setSupportMultipleWindows(false)
            it.domStorageEnabled = true
            it.setGeolocationEnabled(true)
        }
        viewBinding.title.text = FufeiCommonUtil.getAppName(context) + "续费服务协议"
        // The page path includes the soft name, so each app loads its own agreement page.
        viewBinding.webview.loadUrl(
            "https://xieyi.appvendor.example/vipinfo/${FufeiCommonUtil.getSoftName(context)}/autoRenew.html")
        viewBinding.closeBtn.setOnClickListener {
            dismiss()
            mListener?.close()
        }
        viewBinding.btn.setOnClickListener {
            dismiss()
            // planBean is force-unwrapped here, and mListener too on the explain path, so
            // setPlanBean and setCallback must run before this button is tapped.
            if (FufeiCommonDataUtil.getAutoRenewDialogType(context,
                    planBean!!.id) == 0) {
                autoRenewExplainDialog.setCallback(mListener!!)
                autoRenewExplainDialog.setPlanBean(planBean!!)
                autoRenewExplainDialog.show()
            } else {
                mListener?.ok()
            }
        }
    }

    fun setCallback(listener: CallBack) {
        mListener = listener
    }

    fun setPlanBean(bean: FufeiCommonPlanBean.PlanData) {
        planBean = bean
    }

    interface CallBack {
        fun close()
        fun ok()
    }

}
