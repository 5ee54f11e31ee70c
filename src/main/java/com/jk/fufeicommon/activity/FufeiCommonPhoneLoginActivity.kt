/*
 * Runs a login screen that signs the user in either by phone number plus SMS code or through
 * WeChat. In the phone path, the user types a number and taps the code button.
 * httpRequest.sendCaptcha posts to captchaData, whose observer switches to the code-entry layout.
 * The PhoneCode listener then calls phoneLogin, and phoneLoginData leads to loginSuccess. In the
 * WeChat path, wxLogin sends an auth request, an EventBus LOGIN event returns a code that goes to
 * weixinLogin, and weixinLoginData leads to loginSuccess. Both actions are gated by the agreement
 * checkbox, and httpRequest and tsDialog are shared lateinit state that initData must create
 * before initLayout and initListener run.
 */
package com.jk.fufeicommon.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jess.statisticslib.click.MoveActionClick
import com.jk.fufeicommon.R
import com.jk.fufeicommon.base.BaseActivity
import com.jk.fufeicommon.bean.FufeiCommonCheckLoginBean
import com.jk.fufeicommon.databinding.FufeicommonActivityPhoneloginBinding
import com.jk.fufeicommon.dialog.FufeiCommonTsDialog
import com.jk.fufeicommon.event.FufeiCommonEventBusUtils
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonLoginUtils
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.jk.fufeicommon.views.PhoneCode
import com.qxq.utils.QxqToastUtil
import com.qxq.utils.QxqUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class FufeiCommonPhoneLoginActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which happens at setContentView(viewBinding.root) in
     * onCreate; every later access reuses the same binding.
     */
    private val viewBinding: FufeicommonActivityPhoneloginBinding by lazy {
        FufeicommonActivityPhoneloginBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Forwarded unchanged to FufeiCommonLoginUtils.loginSuccess; it is overwritten from the intent
     * extra in initData and stays true when the extra is absent.
     */
    private var isPostVipExpired = true
    /**
     * The layout comes from viewBinding.root in onCreate rather than from this id.
     */
    override fun setContentViewId(): Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatus(false)
        setContentView(viewBinding.root)
        // Order matters: initLayout and initListener use tsDialog and httpRequest, which are
        // lateinit and only assigned in initData, so calling them first would throw
        // UninitializedPropertyAccessException.
        initData()
        initLayout()
        initListener()
    }

    companion object {
        /**
         * The two extra keys written here are read back by initData and showWxLayout, and both
         * readers default to true when a key is missing.
         */
        fun launchActivity(
            context: Context,
            wxLogin: Boolean,
            isPostVipExpired: Boolean,
        ) {
            context.startActivity(
                (Intent(
                    context, FufeiCommonPhoneLoginActivity::class.java
                )).apply {
                    putExtra("isPostVipExpired", isPostVipExpired)
                    putExtra("wxLogin", wxLogin)
                }

            )
        }
    }

    override fun initData() {
        isPostVipExpired = intent.getBooleanExtra("isPostVipExpired", true)
        tsDialog = FufeiCommonTsDialog(this)
        // The ViewModel is scoped to this activity, so the LiveData observed in initListener
        // belongs to the same instance the send and login calls post to.
        httpRequest =
            ViewModelProvider(this)[FufeiCommonHttpRequest::class.java]
    }

    override fun initLayout() {
        // The same page id is reported with "0" here on entry and with "1" in loginSuccess once
        // login completes.
        MoveActionClick.getInstance().advertClick(this, "page", "0", "9999103")
        // Registration lets onReceiveEvent receive the WeChat result events; it is paired with
        // unregister in onDestroy.
        FufeiCommonEventBusUtils.register(this)
        setTcView()
        // Posted to the message queue so the logo is resized to 90 by 90 dp after the current
        // layout pass rather than during onCreate.
        Handler().post {
            val lp = viewBinding.appLogo.layoutParams
            lp.width = QxqUtils.dip2px(mContext, 90f)
            lp.height = QxqUtils.dip2px(mContext, 90f)
            viewBinding.appLogo.layoutParams = lp
        }
        viewBinding.phoneEdit.requestFocus()
        viewBinding.phoneEdit.isFocusable = true
        viewBinding.phoneEdit.isFocusableInTouchMode = true
        // The soft keyboard is requested 200 ms after the focus set above instead of immediately.
        viewBinding.phoneEdit.postDelayed({
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                viewBinding.phoneEdit,
                InputMethodManager.SHOW_IMPLICIT
            )
        }, 200)
        // Shows or hides the WeChat button and its title according to the "wxLogin" extra; it is
        // called again when returning from the code step.
        showWxLayout()
        //************************复选框
        viewBinding.checkboxmsg.text = FufeiCommonUtil.getXySB(
            mContext,
            "我已阅读并同意《隐私政策》和《用户协议》"
        )
        // Lets any clickable spans in the agreement text receive taps instead of being treated as
        // plain text.
        viewBinding.checkboxmsg.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showWxLayout() {
        if (intent.getBooleanExtra("wxLogin", true)) {
            viewBinding.wxLogin.visibility = View.VISIBLE
            viewBinding.wxLoginTitle.visibility = View.VISIBLE
        } else {
            viewBinding.wxLogin.visibility = View.GONE
            viewBinding.wxLoginTitle.visibility = View.GONE
        }
    }

    /**
     * Asks for agreement before an action. Tapping agree ticks the checkbox, then runs
     * startSendCaptcha when type is 1 and wxLogin for any other value, so the next tap skips this
     * dialog. Cancel does nothing.
     */
    private fun showTsDialog(type: Int) {
        val appName = FufeiCommonUtil.getAppName(mContext)
        val sb =
            "$appName" +
                    "非常重视用户隐私的保护，请阅读并同意《用户协议》与《隐私政策》，我们会竭诚保护您的权益。"
        tsDialog.setMessage(FufeiCommonUtil.getXySB(mContext, sb))
            .setBtn1Visibility(View.VISIBLE)
            .setBtn2Visibility(View.VISIBLE)
            .setBtn2Text("同意")
            .setBtn2TextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            .setBtn1Text("取消")
            .setBtn1TextColor(ContextCompat.getColor(mContext, R.color.black9))
            .setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack {
                override fun btn2() {
                    viewBinding.checkbox.isChecked = true
                    if (type == 1) startSendCaptcha() else wxLogin()
                }

                override fun btn1() {
                }
            }).show()
    }

    /**
     * Confirms leaving the code-entry step. "Wait" keeps the code layout, while "back" restores
     * the phone, agreement and WeChat views so the user can edit the number.
     */
    private fun showTsDialog2() {
        tsDialog.setMessage(FufeiCommonUtil.getXySB(mContext, "验证码的短信可能略有延迟，确认返回吗？"))
            .setBtn1Visibility(View.VISIBLE)
            .setBtn2Visibility(View.VISIBLE)
            .setBtn2Text("等待")
            .setBtn2TextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            .setBtn1Text("返回")
            .setBtn1TextColor(ContextCompat.getColor(mContext, R.color.black9))
            .setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack {
                override fun btn2() {
                }

                override fun btn1() {
                    viewBinding.phoneLayout.visibility = View.VISIBLE
                    viewBinding.phoneCodeLayout.visibility = View.GONE
                    viewBinding.checkLayout.visibility = View.VISIBLE
                    showWxLayout()
                }
            }).show()
    }

    /**
     * The loading dialog opened here is dismissed in this method only when WeChat is not
     * installed. Otherwise it stays until onReceiveEvent, weixinLoginData or errorEvent dismisses
     * it.
     */
    private fun wxLogin() {
        showLoadingDialog(this, "登录中...")
        val wxAppId = FufeiCommonUtil.getWxAppId(mContext)
        val api =
            WXAPIFactory.createWXAPI(mContext, wxAppId, true)
        api.registerApp(wxAppId)
        if (!api.isWXAppInstalled) {
            dismissLoadingDialog()
            QxqToastUtil.toast(mContext, "您还未安装微信客户端")
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test_neng"
            api.sendReq(req)
        }
    }


    //*****************************************发送短信
    private fun startSendCaptcha() {
        // On a non-empty number, the reply arrives through the captchaData or errorEvent
        // observers, and those dismiss this loading dialog.
        showLoadingDialog(this, "发送中...")
        val phone = viewBinding.phoneEdit.text.toString()
        if (phone.isNotEmpty()) {
            httpRequest.sendCaptcha(mContext, phone)
        } else {
            QxqToastUtil.toast(mContext, "请输入手机号码!")
        }
    }


    /**
     * Called from the PhoneCode listener with the entered code; an empty phone field stops here
     * with a toast and no request is made.
     */
    private fun startLogin(phoneCode: String) {
        val phone = viewBinding.phoneEdit.text.toString()
        if (phone.isEmpty()) {
            QxqToastUtil.toast(mContext, "请输入手机号码!")
            return
        }
        phoneLogin(phone, phoneCode)
    }


    override fun initListener() {
        viewBinding.closeBtn.setOnClickListener(this)
        viewBinding.yzmBtn.setOnClickListener(this)
        viewBinding.restartYzmBtn.setOnClickListener(this)
        viewBinding.wxLogin.setOnClickListener(this)
        viewBinding.phoneCode.setOnInputListener(object : PhoneCode.OnInputListener {
            // Fires when PhoneCode reports the code as complete, so login starts without a
            // separate submit button.
            override fun onSucess(code: String) {
                startLogin(code)
            }

            override fun onInput() {}
        })
        viewBinding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only length is checked. With ten characters the button stays disabled, the
                // eleventh enables it, and deleting back to ten disables it again.
                if (s.toString().length >= 11) {
                    viewBinding.yzmBtn.isEnabled = true
                    viewBinding.yzmBtn.setBackgroundResource(R.drawable.fufeicommon_selector_maincolor_f2_30dp)
                } else {
                    viewBinding.yzmBtn.isEnabled = false
                    viewBinding.yzmBtn.setBackgroundResource(R.drawable.fufeicommon_loginbutton_enbled)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Tapping while the box is already selected and is the radio group's checked button clears
        // both, which turns the tap into an uncheck. Any other tap marks it selected. The
        // agreement gates read isChecked.
        viewBinding.checkbox.setOnClickListener { view ->
            if (viewBinding.checkbox.isSelected && viewBinding.radioGroup.checkedRadioButtonId == R.id.checkbox) {
                viewBinding.checkbox.isSelected = false
                viewBinding.radioGroup.clearCheck()
            } else {
                viewBinding.checkbox.isSelected = true
            }
        }

        //*****************************************微信登录数据监听
        httpRequest.weixinLoginData.observe(this) {
            dismissLoadingDialog()
            MoveActionClick.getInstance().postLogin("wechat")
            // The non-null assertion throws if null is ever posted to this LiveData.
            loginSuccess(it!!)
        }
        //*****************************************手机登录数据监听
        httpRequest.phoneLoginData.observe(this) {
            dismissLoadingDialog()
            MoveActionClick.getInstance().postLogin("iphone")
            loginSuccess(it!!)
        }
        //***************************************验证码数据监听
        httpRequest.captchaData.observe(this) {
            dismissLoadingDialog()
            // The reply is parsed as a JSON string with an integer "code". Only 200 counts as
            // sent, and any other value shows the reply's "msg" field as a toast.
            val responseJson = JSONObject(it)
            if (responseJson.getInt("code") == 200) {
                QxqToastUtil.toast(mContext, "验证码已发送!")
                viewBinding.message.text =
                    "短信已发送至" + viewBinding.phoneEdit.text
                viewBinding.phoneLayout.visibility = View.GONE
                // Switches to the code step by hiding the phone entry, agreement and WeChat views;
                // showTsDialog2 reverses this.
                viewBinding.phoneCodeLayout.visibility = View.VISIBLE
                viewBinding.checkLayout.visibility = View.GONE
                viewBinding.wxLogin.visibility = View.GONE
                viewBinding.wxLoginTitle.visibility = View.GONE
                viewBinding.phoneCode.showSoftInput()
                // Runs 60 000 ms with 1 000 ms ticks. Integer division truncates the label, so 59
                // 400 ms left shows 59. The resend button is disabled on the first tick and
                // re-enabled in onFinish.
                val countDownTimer: CountDownTimer =
                    object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            viewBinding.restartYzmBtn.text =
                                String.format(
                                    "(%d秒)重新发送",
                                    millisUntilFinished / 1000
                                )
                            // Guarded so the disabled state and background are applied only on the
                            // first tick rather than on every tick.
                            if (viewBinding.restartYzmBtn.isEnabled) {
                                viewBinding.restartYzmBtn.isEnabled = false
                                viewBinding.restartYzmBtn.setBackgroundResource(R.drawable.fufeicommon_loginbutton_enbled)
                            }
                        }

                        override fun onFinish() {
                            viewBinding.restartYzmBtn.text = "重新获取"
                            viewBinding.restartYzmBtn.isEnabled = true
                            viewBinding.restartYzmBtn.setBackgroundResource(R.drawable.fufeicommon_selector_maincolor_f2_30dp)
                        }
                    }
                countDownTimer.start()
            } else {
                QxqToastUtil.toast(mContext, responseJson.getString("msg"))
            }
        }
        httpRequest.errorEvent.observe(this) {
            // The three login method names share one failure toast with the error text appended,
            // and sendCaptcha failures get their own toast. Errors from other method names are
            // ignored and leave any loading dialog showing.
            if (it.methodName == "weixinLogin" ||
                it.methodName == "phoneLogin" ||
                it.methodName == "uverifyLogin"
            ) {
                dismissLoadingDialog()
                val errorMsg = it.error
                QxqToastUtil.toast(mContext, "登陆失败,请稍后再试!$errorMsg")
            } else if (it.methodName == "sendCaptcha") {
                dismissLoadingDialog()
                QxqToastUtil.toast(mContext, "验证码发送失败!")
            }
        }
    }

    private var loginBtnState = false
    /**
     * The code button and the WeChat button both require the agreement checkbox and otherwise open
     * showTsDialog with 1 or 2. The resend button sends directly without that check.
     */
    override fun onClick(view: View?) {
        if (view == viewBinding.closeBtn) {
            backAnim()
        } else if (view == viewBinding.yzmBtn) {
            if (!viewBinding.checkbox.isChecked) {
                showTsDialog(1)
            } else {
                startSendCaptcha()
            }
        } else if (view == viewBinding.restartYzmBtn) {
            startSendCaptcha()
        } else if (view == viewBinding.wxLogin) {
            if (!viewBinding.checkbox.isChecked) {
                showTsDialog(2)
            } else {
                wxLogin()
            }
        }
    }

    /**
     * Inside the code step it asks for confirmation first; otherwise it finishes with both
     * transition animations set to 0 so no animation plays.
     */
    private fun backAnim() {
        if (viewBinding.phoneCodeLayout.visibility == View.VISIBLE) {
            showTsDialog2()
        } else {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**************************************************手机登录
     * @param phone
     */
    private fun phoneLogin(phone: String, yzm: String) {
        showLoadingDialog(this, "登录中...")
        httpRequest.phoneLogin(mContext, phone, yzm)
    }

    private fun loginSuccess(bean: FufeiCommonCheckLoginBean) {
        // The screen only closes and reports the second page event when
        // FufeiCommonLoginUtils.loginSuccess returns true; otherwise it stays open.
        if (FufeiCommonLoginUtils.loginSuccess(mContext, bean, isPostVipExpired)) {
            MoveActionClick.getInstance().advertClick(this, "page", "1", "9999103")
            finish()
        }
    }

    private lateinit var httpRequest: FufeiCommonHttpRequest
    private lateinit var tsDialog: FufeiCommonTsDialog

    /**
     * Delivered on the main thread so toasts and dialog calls run there. A LOGIN event carries the
     * auth code as data, which is passed to weixinLogin while the loading dialog from wxLogin
     * stays open. Cancel and error events close that dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        if (event.code == FufeiCommonEventbusCode.LOGIN) {
            val code = event.data.toString()
            httpRequest.weixinLogin(mContext, code)
        } else if (event.code == FufeiCommonEventbusCode.LOGIN_CANCEL) {
            QxqToastUtil.toast(mContext, "取消登录!"); dismissLoadingDialog()
        } else if (event.code == FufeiCommonEventbusCode.LOGIN_ERROR) {
            dismissLoadingDialog()
            val error = event.data.toString()
            QxqToastUtil.toast(mContext, error)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initLayout so the bus stops delivering events to this
        // finished activity.
        FufeiCommonEventBusUtils.unregister(this)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through backAnim, so the code-entry confirmation also applies here.
        // Returning without calling super skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAnim()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


}
