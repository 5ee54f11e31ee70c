/*
 * Runs the login screen, which offers WeChat authorization, a one-tap carrier phone login through
 * the UMVerify SDK, and on some channels a separate account login screen. A WeChat tap sends a
 * SendAuth request. Its result comes back as an EventBus message that onReceiveEvent passes to
 * httpRequest.weixinLogin. A one-tap login yields a token that uverifyLogin passes to
 * httpRequest.uverifyLogin. Both requests publish to LiveData observed in initListener, and
 * loginSuccess finishes the activity once FufeiCommonLoginUtils accepts the result. initData must
 * run before initLayout and initListener, because they use httpRequest, tsDialog and wxLogin; when
 * one-tap login fails, control moves to FufeiCommonPhoneLoginActivity.
 */
package com.jk.fufeicommon.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.app.statistics.AppStatistics
import com.jess.statisticslib.click.MoveActionClick
import com.jess.statisticslib.utils.UIUtils
import com.jk.fufeicommon.R
import com.jk.fufeicommon.base.BaseActivity
import com.jk.fufeicommon.bean.FufeiCommonCheckLoginBean
import com.jk.fufeicommon.databinding.FufeicommonActivityLoginBinding
import com.jk.fufeicommon.dialog.FufeiCommonTsDialog
import com.jk.fufeicommon.event.FufeiCommonEventBusUtils
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonLoginUtils
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.qxq.utils.QxqToastUtil
import com.qxq.utils.QxqUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FufeiCommonLoginActivity : BaseActivity() {
    companion object{
        /**
         * JvmOverloads also gives Java callers a one-argument form, in which isPostVipExpired
         * defaults to false.
         */
        @JvmOverloads
        fun launchActivity(context: Context,isPostVipExpired:Boolean = false){
            context.startActivity(Intent(context,FufeiCommonLoginActivity::class.java).apply {
                putExtra("isPostVipExpired",isPostVipExpired)
            })
        }

        /** Opened from the page [fatherNode] (statistics). */
        fun launchActivity(context: Context, fatherNode: String) {
            // Records the login_show event under fatherNode first, then opens the screen with
            // isPostVipExpired left at false.
            AppStatistics.statistics(context, fatherNode, "login_show")
            launchActivity(context)
        }
    }
    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val viewBinding: FufeicommonActivityLoginBinding by lazy {
        FufeicommonActivityLoginBinding.inflate(layoutInflater)
    }
    /**
     * Replaced in initData by the intent extra, which falls back to true when it is absent. The
     * value is passed on to FufeiCommonLoginUtils.loginSuccess and to the phone login screen.
     */
    private var isPostVipExpired = true
    /**
     * Tracks the agreement checkbox on the one-tap authorization page. UI click code 700003 flips
     * it, and the WeChat button injected into that page reads it; it starts false for each new
     * activity.
     */
    private var checkboxState = false
    /**
     * Decides whether the one-tap page gets a WeChat button and whether initLayout opens the
     * one-tap page by itself.
     */
    private var wxLogin=true

    /*一键登陆  start*/
    private var mPhoneNumberAuthHelper: UMVerifyHelper? = null
    /**
     * Receives only the result of checkEnvAvailable; getLoginToken later installs its own listener
     * through setAuthListener.
     */
    private var mCheckListener: UMTokenResultListener? = null
    /*一键登陆  end*/



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatus(false)
        // The content comes from the binding, which is why setContentViewId returns 0.
        setContentView(viewBinding.root)
        // initData comes first because initLayout and initListener read the fields it sets.
        initData()
        initLayout()
        initListener()
    }

    override fun setContentViewId(): Int {
      return 0
    }

    override fun initData() {
        isPostVipExpired = intent.getBooleanExtra("isPostVipExpired",true)
        wxLogin = FufeiCommonUtil.isWxLogin(mContext)
        tsDialog = FufeiCommonTsDialog(this)
        // Scoped to this activity through ViewModelProvider, so the observers in initListener and
        // the calls in uverifyLogin and onReceiveEvent share one instance.
        httpRequest = ViewModelProvider(this)[FufeiCommonHttpRequest::class.java]
    }

    override fun initLayout() {
        // Reports the page with "0"; loginSuccess sends the same call with "1" after a successful
        // login.
        MoveActionClick.getInstance().advertClick(this, "page", "0", "9999101")
        // Needed for onReceiveEvent to get WeChat authorization results; onDestroy removes the
        // registration.
        FufeiCommonEventBusUtils.register(this)
        setTcView()
        setBackBtn()
        if (FufeiCommonUtil.getIsPhoneLogin(mContext)) {
            viewBinding.phoneLoginBtn.visibility = View.VISIBLE
            // The SDK is set up only when phone login is enabled, so every later use of
            // mPhoneNumberAuthHelper with !! relies on this branch having run.
            sdkInit()
            // With WeChat login disabled, the one-tap page opens at once with a 5000 ms timeout
            // instead of waiting for a tap.
            if (!wxLogin){
                getLoginToken(5000)
            }
        } else {
            viewBinding.phoneLoginBtn.visibility = View.GONE
        }

        // Throws if the channel name is null. The nested checks show userBtn when the name
        // contains "hw", "bd" or "oppo" anywhere; for example "oppo_store" shows it and "xiaomi"
        // hides it.
        val chanelName: String = FufeiCommonUtil.getChannelName(mContext)!!
        if (chanelName.indexOf("hw")==-1){
            if (chanelName.indexOf("bd")==-1){
                if (chanelName.indexOf("oppo")==-1){
                    viewBinding.userBtn.visibility = View.GONE
                }else{
                    viewBinding.userBtn.visibility = View.VISIBLE
                }
            }else{
                viewBinding.userBtn.visibility = View.VISIBLE
            }
        }else{
            viewBinding.userBtn.visibility = View.VISIBLE
        }

        viewBinding.checkboxmsg.text = FufeiCommonUtil.getXySB(mContext,
                "我已阅读并同意《隐私政策》和《用户协议》")
        // Without LinkMovementMethod the spans that getXySB puts into the agreement text would not
        // react to taps.
        viewBinding.checkboxmsg.movementMethod = LinkMovementMethod.getInstance()
        // Makes the icon square, with a side of the screen width divided by 3.5: a 1080 px wide
        // screen gives 308.57, truncated to 308 px.
        viewBinding.iconApp.layoutParams.width = (UIUtils.getScreenWidth(mContext)/3.5).toInt()
        viewBinding.iconApp.layoutParams.height = (UIUtils.getScreenWidth(mContext)/3.5).toInt()
    }

    override fun initListener() {
        viewBinding.wxLoginBtn.setOnClickListener(this)
        viewBinding.phoneLoginBtn.setOnClickListener(this)
        viewBinding.userBtn.setOnClickListener(this)
        // Toggles the checkbox by hand, using its selected state. If it is selected and is also
        // the group's checked button, both are cleared; otherwise it is marked selected.
        viewBinding.checkbox.setOnClickListener {
            if (viewBinding.checkbox.isSelected && viewBinding.radioGroup.checkedRadioButtonId== R.id.checkbox){
                viewBinding.checkbox.isSelected = false
                viewBinding.radioGroup.clearCheck()
            }else{
                viewBinding.checkbox.isSelected = true
            }
        }
        // Both success observers dismiss the loading dialog, report the login type, and hand the
        // bean to loginSuccess.
        httpRequest.weixinLoginData.observe(this){
            dismissLoadingDialog()
            MoveActionClick.getInstance().postLogin("wechat")
            loginSuccess(it)
        }
        httpRequest.uverifyLoginData.observe(this) {
            dismissLoadingDialog()
            // Closes the one-tap authorization page, which may still be on top after a token
            // login.
            mPhoneNumberAuthHelper?.quitLoginPage()
            MoveActionClick.getInstance().postLogin("iphone")
            loginSuccess(it)
        }
        httpRequest.errorEvent.observe(this) {
            // Filtered by method name, so that errors from other requests on the shared view model
            // leave this screen alone.
            if (it.methodName == "weixinLogin"||it.methodName == "phoneLogin"||it.methodName == "uverifyLogin"){
                dismissLoadingDialog()
                mPhoneNumberAuthHelper?.quitLoginPage()
                QxqToastUtil.toast(mContext,"登陆失败,请稍后再试!"+it.error)
            }
        }
    }


    override fun onClick(v: View) {
        if (v == viewBinding.wxLoginBtn){
           // Without the agreement ticked, the dialog asks for consent first; its confirm button
           // ticks the box and carries on with wxLogin.
           if (!viewBinding.checkbox.isChecked){
              showTsDialog()
           }else{
               wxLogin()
           }
        }
        else if (v==viewBinding.phoneLoginBtn){
            getLoginToken(5000)
        }
        else if (v==viewBinding.userBtn){
            // Request code 11 is matched in onActivityResult, which closes this screen when the
            // account screen returns result code 11.
            startActivityForResult(
                Intent(
                mContext,
                FufeiCommonUserLoginActivity::class.java
            ),11)
        }
    }

    /**
     * 一键登录
     */

    private fun sdkInit() {
        mCheckListener = object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet = UMTokenRet.fromJson(s)
                    // Any other code, and any parse error, is ignored here apart from printing the
                    // stack trace.
                    if ("600024" == tokenRet.code) { // 检测环境可行，进行加速取号
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onTokenFailed(s: String) {}
        }
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(this, mCheckListener)
        mPhoneNumberAuthHelper!!.setAuthSDKInfo(FufeiCommonUtil.getPhoneLoginToken(mContext))
        // The environment check reports to mCheckListener, which starts accelerateLoginPage with a
        // 5000 ms timeout.
        mPhoneNumberAuthHelper!!.checkEnvAvailable(2)
        mPhoneNumberAuthHelper!!.closeAuthPageReturnBack(false)
    }

    /**
     * On a successful prefetch it builds the authorization page UI; on failure it falls back to
     * the phone login screen.
     */
    fun accelerateLoginPage(timeout: Int) {
        mPhoneNumberAuthHelper!!.accelerateLoginPage(timeout, object : UMPreLoginResultListener {
            override fun onTokenSuccess(s: String) {
                configLoginTokenPort()
            }

            override fun onTokenFailed(s: String, s1: String) {
                getPhoneNumFail()
            }
        })
    }

    /**
     * Opens the SMS-style phone login screen, carrying wxLogin and isPostVipExpired. It then
     * closes the authorization page and finishes this activity 100 ms later, through a Handler on
     * the calling thread's looper.
     */
    private fun getPhoneNumFail(){
        dismissLoadingDialog()
        FufeiCommonPhoneLoginActivity.launchActivity(mContext,wxLogin,isPostVipExpired)
        mPhoneNumberAuthHelper?.quitLoginPage()
        Handler().postDelayed({ finish()},100)
    }
    fun getLoginToken(timeout: Int) {
        // Replaces mCheckListener, so from here on token results come to this listener.
        mPhoneNumberAuthHelper!!.setAuthListener(object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                dismissLoadingDialog()
                try {
                    val tokenRet = UMTokenRet.fromJson(s)
                    if ("600001" == tokenRet.code) {
                        // 唤起授权页失败
                    } else if ("600000" == tokenRet.code) {
                        // 取号成功唤起授权页成功
                        val token = tokenRet.token!!
                        uverifyLogin(token)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                dismissLoadingDialog()
                try {
                    val tokenRet = UMTokenRet.fromJson(s)
                    // Codes 700000 and 700001 are skipped here; any other failure code opens the
                    // fallback phone login screen.
                    if ("700001" == tokenRet.code) {
                    } else if ("700000" == tokenRet.code) {
                    } else {
                        getPhoneNumFail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the failure payload cannot be parsed, the authorization page is closed
                    // and the user stays on this screen.
                    mPhoneNumberAuthHelper?.quitLoginPage()
                }
            }
        })
        // Opens the authorization page; the outcome arrives in the listener installed above.
        mPhoneNumberAuthHelper!!.getLoginToken(this@FufeiCommonLoginActivity, timeout)
    }

    private fun configLoginTokenPort() {
        // The WeChat button is injected into the authorization page only when WeChat login is
        // enabled.
        if (wxLogin){
            mPhoneNumberAuthHelper!!.addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.fufeicommon_layout_login_dsf,
                    object : UMAbstractPnsViewDelegate() {
                        override fun onViewCreated(view: View) {
                            val wxLogin: View = findViewById(R.id.wxLogin)
                            wxLogin.setOnClickListener {
                                // This button is gated by checkboxState, the page's own checkbox,
                                // not by this screen's checkbox. Past that check it sends the same
                                // request as wxLogin.
                                if (!checkboxState){
                                    QxqToastUtil.toast(mContext,"请勾选已阅读并同意服务条款、隐私政策、用户协议")
                                }else{
                                    showLoadingDialog(this@FufeiCommonLoginActivity,"登录中...")
                                    val appId = FufeiCommonUtil.getWxAppId(mContext)
                                    val api = WXAPIFactory.createWXAPI(mContext, appId,true)
                                    api.registerApp(appId)
                                    val req = SendAuth.Req()
                                    req.scope = "snsapi_userinfo"
                                    req.state = "wechat_sdk_demo_test_neng"
                                    api.sendReq(req)
                                }
                            }
                        }
                    }).build())
        }
        // Code 700000 closes the page, 700001 falls back to the phone login screen, 700002 logs in
        // with the token, and 700003 flips checkboxState.
        mPhoneNumberAuthHelper!!.setUIClickListener { code, context, jsonString ->
            when (code) {
                "700000" -> {
                    mPhoneNumberAuthHelper?.quitLoginPage()
                }
                "700001" -> {
                    getPhoneNumFail()
                }
                "700002" -> {//本机号码登录
                    val token = UMTokenRet.fromJson(jsonString)?.token
                    // A click payload that carries no token is ignored.
                    if (token != null) {
                        uverifyLogin(token)
                    }
                }
                "700003" -> {//协议勾选框
                    checkboxState = !checkboxState
                }
            }
        }
        // The soft name and the app name are spliced into both agreement page paths below.
        val softName: String = FufeiCommonUtil.getSoftName(mContext)
        mPhoneNumberAuthHelper!!.setAuthUIConfig(UMAuthUIConfig.Builder() //设置隐私协议条款
                .setAppPrivacyOne("《隐私政策》", "https://docs.example/policy/"+softName+"/page.html?appname=${getString(R.string.app_name)}")
                .setAppPrivacyTwo("《用户协议》", "https://docs.example/agreement/"+softName+"/page.html?appname=${getString(R.string.app_name)}")
                .setAppPrivacyColor(Color.GRAY, ContextCompat.getColor(mContext, R.color.colorAccent))
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertWidth(300)
                .setPrivacyAlertHeight(180)
                .setTapPrivacyAlertMaskCloseAlert(false)
                .setPrivacyAlertContentAlignment(1)
                .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 10, 10))
                .setPrivacyAlertContentHorizontalMargin(10)
                .setPrivacyAlertBtnBackgroundImgPath("fufeicommon_selector_maincolor_f2")

                .setPrivacyAlertBtnWidth(220)
                .setPrivacyAlertBtnHeight(50)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setNavText(" ")
                .setNavColor(Color.WHITE)
                .setNavTextColor(Color.WHITE)
                .setNavReturnImgPath("fufeicommon_phonelogin_close")
                .setStatusBarHidden(false)
                .setStatusBarColor(Color.WHITE)
                .setLightColor(true)
                .setLogoImgPath("icon_app")
                .setLogoOffsetY(QxqUtils.dip2px(mContext, 15f))
                .setLogoHidden(false)
                .setLogoWidth(90)
                .setLogoHeight(90)
                .setSloganText(getString(R.string.login_slogan))
                .setSloganTextColor(ContextCompat.getColor(mContext, R.color.black9))
                .setSloganTextSize(14)
                .setSloganOffsetY(QxqUtils.dip2px(mContext, 50f))
                .setNumFieldOffsetY(QxqUtils.dip2px(mContext, 80f))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(16)
                .setLogBtnOffsetY(QxqUtils.dip2px(mContext, 100f))
                .setSwitchAccText("其他手机号登录")
                .setSwitchAccTextColor(Color.parseColor("#3E85F2"))
                .setSwitchOffsetY(QxqUtils.dip2px(mContext, 130f))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setUncheckedImgPath("check1")
                .setCheckedImgPath("check2")
                .setScreenOrientation(7)
                .setAuthPageActIn("open_in", "close_out")
                .setAuthPageActOut("close_in", "open_out")
                .create())
    }


    /**
     * The loading dialog stays open until the uverifyLoginData or errorEvent observer dismisses
     * it.
     */
    private fun uverifyLogin(token:String){
        showLoadingDialog(this,"登录中...")
        httpRequest.uverifyLogin(mContext,token)
    }



    /**
     * Created in initData; showTsDialog would throw before that.
     */
    private lateinit var tsDialog : FufeiCommonTsDialog
    private fun showTsDialog() {
        val message :String=FufeiCommonUtil.getAppName(mContext)+"非常重视用户隐私的保护，请阅读并同意《用户协议》与《隐私政策》，我们会竭诚保护您的权益。"
        tsDialog.setMessage(FufeiCommonUtil.getXySB(mContext,message))
                .setBtn1Visibility(View.VISIBLE)
                .setBtn2Visibility(View.VISIBLE)
                .setMessageColor(ContextCompat.getColor(mContext,R.color.black6))
                .setBtn2Text("同意并登录")
                .setBtn2TextColor(ContextCompat.getColor(mContext,R.color.colorAccent))
                .setBtn1Text("取消")
                .setBtn1TextColor(ContextCompat.getColor(mContext,R.color.black9))
                .setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack{
                    override fun btn2() {
                        // Ticking the box here means later WeChat taps skip this dialog.
                        viewBinding.checkbox.isChecked = true
                        wxLogin()
                    }
                    override fun btn1() { //取消

                    }
                }).show()
    }

    private lateinit var httpRequest :FufeiCommonHttpRequest
    /**
     * Builds a WeChat API object registered with the configured app id and sends a SendAuth
     * request with scope snsapi_userinfo. The reply arrives later through onReceiveEvent.
     */
    private fun wxLogin(){
        showLoadingDialog(this,"登录中...")
        val appId = FufeiCommonUtil.getWxAppId(mContext)
        val api = WXAPIFactory.createWXAPI(mContext, appId,true)
        api.registerApp(appId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test_neng"
        api.sendReq(req)
    }

    private fun loginSuccess(bean : FufeiCommonCheckLoginBean){
        // The activity closes only when FufeiCommonLoginUtils.loginSuccess returns true; otherwise
        // the user stays on this screen.
        if (FufeiCommonLoginUtils.loginSuccess(mContext,bean,isPostVipExpired)){
            MoveActionClick.getInstance().advertClick(this, "page", "1", "9999101")
            finish()
        }
    }


    /**
     * Delivered on the main thread because it touches dialogs and toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        if (event.code==FufeiCommonEventbusCode.LOGIN){//登录成功
            showLoadingDialog(this, "登录中...");
            // Built with a string template, so a null payload is sent as the text "null".
            val code = "${event.data}"
            httpRequest.weixinLogin(mContext,code)
        }else if (event.code==FufeiCommonEventbusCode.LOGIN_CANCEL){
            QxqToastUtil.toast(mContext,"取消登录!")
            dismissLoadingDialog()
        }else if (event.code==FufeiCommonEventbusCode.LOGIN_ERROR){
            dismissLoadingDialog()
            val error = "${event.data}"
            QxqToastUtil.toast(mContext,error)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code leaves this screen open.
        if (requestCode==11){
            if (resultCode==11){
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the dialog from wxLogin closes when the app switches away, and
        // the LOGIN event shows it again.
        dismissLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in initLayout.
        FufeiCommonEventBusUtils.unregister(this)
    }

}
