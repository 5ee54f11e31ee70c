/*
 * Runs login as a dialog-sized activity: a caller starts it through launchActivity with an
 * optional statistics node, and the user picks WeChat or the account screen. WeChat requires the
 * agreement checkbox to be ticked first. The SDK request leaves the app, and the auth code comes
 * back as an EventBus LOGIN message. That message is handed to FufeiCommonHttpRequest.weixinLogin,
 * whose weixinLoginData or errorEvent LiveData closes the loading dialog and then either finishes
 * the screen or shows a toast. EventBus registration happens in initLayout and is undone in
 * onDestroy, so results are only heard while the screen exists.
 */
package com.jk.fufeicommon.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.statistics.AppStatistics
import com.jk.fufeicommon.R
import com.jk.fufeicommon.activity.FufeiCommonUserLoginActivity
import com.jk.fufeicommon.base.BaseActivity
import com.jk.fufeicommon.databinding.FufeicommonDialogLoginBinding
import com.jk.fufeicommon.event.FufeiCommonEventBusUtils
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonLoginUtils
import com.jk.fufeicommon.utils.FufeiCommonToastUtil
import com.jk.fufeicommon.utils.FufeiCommonUIUtils
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The login entry every gate opens (a dialog-themed screen): WeChat, or account and password. */
class FufeiCommonLoginDialog : BaseActivity() {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun launchActivity(context: Context, fatherNode: String = "") {
            val intent = Intent(context, FufeiCommonLoginDialog::class.java).putExtra("fatherNode", fatherNode)
            // A context that is not an activity has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK in that case.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val viewBinding by lazy { FufeicommonDialogLoginBinding.inflate(layoutInflater) }
    private lateinit var httpRequest: FufeiCommonHttpRequest
    private var fatherNode = ""

    /**
     * The content comes from viewBinding, which onCreate sets directly.
     */
    override fun setContentViewId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // The window width is 17/20 of the screen, so 1080 px gives 918 px; the height follows the
        // content.
        window.setLayout(FufeiCommonUIUtils.getScreenWidth(this) * 17 / 20, ViewGroup.LayoutParams.WRAP_CONTENT)
        // initData has to run first: initLayout reads fatherNode, and initListener observes
        // httpRequest, which is lateinit and would throw if it were still unset.
        initData()
        initLayout()
        initListener()
    }

    override fun initData() {
        fatherNode = intent.getStringExtra("fatherNode") ?: ""
        httpRequest = ViewModelProvider(this)[FufeiCommonHttpRequest::class.java]
    }

    override fun initLayout() {
        FufeiCommonEventBusUtils.register(this)
        // Statistics are sent only when a caller passed a node; the default empty node sends
        // nothing.
        if (fatherNode.isNotEmpty()) AppStatistics.statistics(this, fatherNode, "login_show")
        // ifEmpty { null } turns an empty app name into null, so the string resource covers both
        // the missing and the empty case.
        viewBinding.appName.text = FufeiCommonUtil.getAppName(this)?.ifEmpty { null } ?: getString(R.string.app_name)
        viewBinding.wxLoginBtn.visibility = if (FufeiCommonUtil.isWxLogin(this)) View.VISIBLE else View.GONE
        viewBinding.checkboxmsg.text = FufeiCommonUtil.getXySB(this, "我已阅读并同意《隐私政策》和《用户协议》")
        viewBinding.checkboxmsg.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
        viewBinding.closeBtn.setOnClickListener(this)
        viewBinding.wxLoginBtn.setOnClickListener(this)
        viewBinding.userBtn.setOnClickListener(this)
        // loginSuccess judges the server reply. Only a success finishes the screen, so after a
        // failed login the user can try again.
        httpRequest.weixinLoginData.observe(this) {
            dismissLoadingDialog()
            if (FufeiCommonLoginUtils.loginSuccess(this, it, true)) {
                if (fatherNode.isNotEmpty()) AppStatistics.statistics(this, fatherNode, "login_success")
                finish()
            }
        }
        httpRequest.errorEvent.observe(this) {
            // Only errors whose methodName is weixinLogin are handled; any other error reaching
            // this observer is ignored.
            if (it.methodName == "weixinLogin") {
                dismissLoadingDialog()
                FufeiCommonToastUtil.toast(this, "登录失败，请稍后再试！${it.error}")
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.closeBtn -> finish()
            viewBinding.userBtn -> {
                // The account screen replaces this one instead of stacking on top of it.
                startActivity(Intent(this, FufeiCommonUserLoginActivity::class.java))
                finish()
            }
            // If the box is unticked, askAgreement asks once more. Agreeing there ticks the box
            // and continues the same login.
            viewBinding.wxLoginBtn -> if (viewBinding.checkbox.isChecked) wxLogin() else askAgreement()
        }
    }

    private fun askAgreement() {
        FufeiCommonTsDialog(this)
            .setMessage(FufeiCommonUtil.getXySB(this, "请阅读并同意《用户协议》与《隐私政策》，我们会竭诚保护您的权益。"))
            .setBtn1Text("取消").setBtn2Text("同意并登录")
            .setBtn2TextColor(ContextCompat.getColor(this, R.color.colorAccent))
            .setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack {
                override fun btn1() {}
                override fun btn2() {
                    viewBinding.checkbox.isChecked = true
                    wxLogin()
                }
            }).show()
    }

    /**
     * When WeChat is missing, this returns with a toast before the loading dialog appears. Once
     * the request is sent, the loading dialog stays until onReceiveEvent or a LiveData observer
     * dismisses it.
     */
    private fun wxLogin() {
        val appId = FufeiCommonUtil.getWxAppId(this)
        val api = WXAPIFactory.createWXAPI(this, appId, true)
        if (!api.isWXAppInstalled) {
            FufeiCommonToastUtil.toast(this, "未安装微信，请使用其他方式登录")
            return
        }
        showLoadingDialog(this, "登录中...")
        api.registerApp(appId)
        api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "fufeicommon_login" })
    }

    /** The WeChat auth result, posted by the app's WeChat entry screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        when (event.code) {
            // LOGIN carries the auth code as its data, which is passed on as text.
            FufeiCommonEventbusCode.LOGIN -> httpRequest.weixinLogin(this, "${event.data}")
            // Cancel shows a fixed toast and error shows the event's data; both close the loading
            // dialog that wxLogin opened.
            FufeiCommonEventbusCode.LOGIN_CANCEL, FufeiCommonEventbusCode.LOGIN_ERROR -> {
                dismissLoadingDialog()
                FufeiCommonToastUtil.toast(this, if (event.code == FufeiCommonEventbusCode.LOGIN_CANCEL) "取消登录!" else "${event.data}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FufeiCommonEventBusUtils.unregister(this)
    }
}
