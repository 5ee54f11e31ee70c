/*
 * Runs a one-tap phone-number login, with a fallback to FufeiCommonPhoneLoginActivity and, when
 * enabled, a WeChat button. On creation the verify helper gets a key from FufeiCommonUtil and
 * checks the environment; a "600024" result accelerates the auth page, which then configures its
 * UI and requests a login token. A token from the auth page or from a click event goes to
 * FufeiCommonHttpRequest.uverifyLogin, and its LiveData result ends in loginSuccess. WeChat login
 * is started from a custom button and finished when an EventBus message carries the code back.
 * Failures along the way go through getPhoneNumFail, which opens the fallback screen and finishes
 * this one.
 */
package com.jk.fufeicommon.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.jess.statisticslib.click.MoveActionClick
import com.jk.fufeicommon.R
import com.jk.fufeicommon.base.BaseActivity
import com.jk.fufeicommon.bean.FufeiCommonCheckLoginBean
import com.jk.fufeicommon.databinding.FufeicommonActivityLoginNowxBinding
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

class FufeiCommonLoginNoWxActivity : BaseActivity() {

    companion object {
        /**
         * Always passes false, while initData falls back to true only when the extra is missing
         * entirely.
         */
        fun launchActivity(context: Context) {
            launchActivity(context, false)
        }

        /**
         * The extra key must match the one initData reads, or the default true is used instead.
         */
        fun launchActivity(context: Context, isPostVipExpired: Boolean) {
            val intent = Intent(context, FufeiCommonLoginNoWxActivity::class.java)
            intent.putExtra("isPostVipExpired", isPostVipExpired)
            context.startActivity(intent)
        }
    }

    private val viewBinding: FufeicommonActivityLoginNowxBinding by lazy { FufeicommonActivityLoginNowxBinding.inflate(layoutInflater) }
    private var tsDialog: FufeiCommonTsDialog? = null
    /**
     * Set again in initData from the launch extra, then passed to both
     * FufeiCommonLoginUtils.loginSuccess and the phone-login fallback.
     */
    private var isPostVipExpired = true//是否需要验证vip是否过期
    /**
     * Read in initData; decides whether configLoginTokenPort adds the WeChat button, and is passed
     * on to the fallback screen.
     */
    private var wxLogin = true//是否可以微信登录
    /**
     * Assigned in initData, so initListener must run after it, or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var httpRequest: FufeiCommonHttpRequest

    // 授权状态
    private var checkboxState = false
    /**
     * Created in sdkInit; the methods that use !! depend on sdkInit having run first.
     */
    private var mPhoneNumberAuthHelper: UMVerifyHelper? = null
    /**
     * Passed to getInstance, so it receives the results of checkEnvAvailable in sdkInit.
     */
    private var mCheckListener: UMTokenResultListener? = null

    /**
     * The order matters: initData builds httpRequest and reads the flags, initLayout registers for
     * events and starts the SDK chain, and initListener observes httpRequest.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatus(false)
        setContentView(viewBinding.root)
        initData()
        initLayout()
        initListener()
    }

    /**
     * The layout comes from viewBinding in onCreate, so no resource id is given here.
     */
    override fun setContentViewId(): Int = 0


    override fun initData() {
        isPostVipExpired = intent.getBooleanExtra("isPostVipExpired", true)
        wxLogin = FufeiCommonUtil.isWxLogin(mContext)
        tsDialog = FufeiCommonTsDialog(this)
        httpRequest = ViewModelProvider(this).get(FufeiCommonHttpRequest::class.java)
    }

    override fun initLayout() {
        // Records the page opening with "0"; loginSuccess records the same id with "1" once login
        // completes.
        MoveActionClick.getInstance().advertClick(this@FufeiCommonLoginNoWxActivity, "page", "0", "9999101")
        // Paired with unregister in onDestroy; without it onReceiveEvent never receives the WeChat
        // results.
        FufeiCommonEventBusUtils.register(this)
        sdkInit()
    }

    override fun initListener() {
        // A successful server login closes the loading dialog and the auth page, reports an
        // "iphone" login, then hands the bean to loginSuccess.
        httpRequest.uverifyLoginData.observe(this, {
            dismissLoadingDialog()
            mPhoneNumberAuthHelper?.quitLoginPage()
            MoveActionClick.getInstance().postLogin("iphone")
            this@FufeiCommonLoginNoWxActivity.loginSuccess(it)
        })
        httpRequest.errorEvent.observe(this, {
            // errorEvent is shared with other requests, so only these three method names close the
            // auth page and show the failure toast.
            if (it.methodName == "weixinLogin" || it.methodName == "phoneLogin" || it.methodName == "uverifyLogin") {
                dismissLoadingDialog()
                mPhoneNumberAuthHelper?.quitLoginPage()
                QxqToastUtil.toast(mContext, "登陆失败,请稍后再试!${it.error}")
            }
        })
    }

    private fun sdkInit() {
        // Only a "600024" success code moves on to accelerateLoginPage; other success codes do
        // nothing, while a parse exception or onTokenFailed goes to the phone-login fallback.
        mCheckListener = object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    if ("600024" == UMTokenRet.fromJson(s).code) {
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    getPhoneNumFail()
                }
            }

            override fun onTokenFailed(s: String) {
                getPhoneNumFail()
            }
        }
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(this, mCheckListener)
        // The key must be set before checkEnvAvailable, because the check result arrives through
        // mCheckListener.
        mPhoneNumberAuthHelper!!.setAuthSDKInfo(FufeiCommonUtil.getPhoneLoginToken(mContext))
        mPhoneNumberAuthHelper!!.checkEnvAvailable(2)
        mPhoneNumberAuthHelper!!.closeAuthPageReturnBack(false)
    }

    /**
     * On success it configures the auth page and requests a token with the same 5000 timeout; on
     * failure it falls back to phone login.
     */
    fun accelerateLoginPage(timeout: Int) {
        mPhoneNumberAuthHelper!!.accelerateLoginPage(timeout, object : UMPreLoginResultListener {
            override fun onTokenSuccess(s: String) {
                configLoginTokenPort()
                getLoginToken(5000)
            }

            override fun onTokenFailed(s: String, s1: String) {
                getPhoneNumFail()
            }
        })
    }

    /**
     * Opens the fallback screen with both flags and closes the auth page; finish is posted 1000 ms
     * later, so this activity stays under the new screen until then.
     */
    private fun getPhoneNumFail() {
        dismissLoadingDialog()
        FufeiCommonPhoneLoginActivity.launchActivity(mContext, wxLogin, isPostVipExpired)
        mPhoneNumberAuthHelper?.quitLoginPage()
        Handler().postDelayed({ finish() }, 1000)
    }

    /**
     * The listener is installed before getLoginToken is called, so this call's result reaches it.
     */
    fun getLoginToken(timeout: Int) {
        mPhoneNumberAuthHelper!!.setAuthListener(object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                dismissLoadingDialog()
                try {
                    // Only "600000" with a token is submitted; other success codes just close the
                    // dialog, and a parse error is only printed, leaving the page open.
                    val tokenRet = UMTokenRet.fromJson(s)
                    if ("600001" == tokenRet.code) {
                    }
                    if ("600000" == tokenRet.code) {
                        //将loginToken提交给产品自己的服务器获取用户的手机号返回
                        uverifyLogin(tokenRet.token!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // "700001" is ignored, "700000" finishes the activity, and any other code falls back
            // to phone login; a parse error only closes the auth page.
            override fun onTokenFailed(s: String) {
                Log.e("DDDDDD", s)
                dismissLoadingDialog()
                try {
                    //获取loginToken失败
                    val tokenRet = UMTokenRet.fromJson(s)
                    if ("700001" != tokenRet.code) {
                        //这里特殊处理用户点击切换为短信或者其他登录方式
                        if ("700000" == tokenRet.code) {
                            finish()
                        } else {
                            //在一键登录失败时切换到短信验证码登录
                            getPhoneNumFail()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    mPhoneNumberAuthHelper?.quitLoginPage()
                }
            }
        })
        // The timeout comes from the caller, which is 5000 from accelerateLoginPage.
        mPhoneNumberAuthHelper!!.getLoginToken(this, timeout)
    }

    private fun configLoginTokenPort() {
        // The custom layout with the WeChat button is registered only when wxLogin is true, so
        // without it the auth page shows just the SDK's own controls.
        if (wxLogin) {
            mPhoneNumberAuthHelper!!.addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.fufeicommon_layout_login_dsf, object : UMAbstractPnsViewDelegate() {
                        override fun onViewCreated(view: View) {
                            // The click goes through only after checkboxState has been set to true
                            // by a "700003" UI event; otherwise it shows the agreement toast.
                            findViewById(R.id.wxLogin).setOnClickListener {
                                if (!checkboxState) {
                                    QxqToastUtil.toast(mContext, "请勾选已阅读并同意服务条款、隐私政策、用户协议")
                                } else {
                                    // The dialog stays up until a LOGIN_CANCEL or LOGIN_ERROR
                                    // event, a matching errorEvent, onPause or a server login
                                    // result closes it.
                                    showLoadingDialog(this@FufeiCommonLoginNoWxActivity, "登录中...")
                                    val wxAppkey = FufeiCommonUtil.getWxAppId(mContext)
                                    // A new API instance is created and registered with the app id
                                    // on every click.
                                    val mApi = WXAPIFactory.createWXAPI(mContext, wxAppkey, true)
                                    mApi.registerApp(wxAppkey)

                                    //唤起微信登录
                                    val req = SendAuth.Req()
                                    req.scope = "snsapi_userinfo"
                                    req.state = "wechat_sdk_demo_test_neng"

                                    // sendReq only hands the request to WeChat; the authorization
                                    // code comes back as a LOGIN event handled in onReceiveEvent.
                                    mApi.sendReq(req)
                                }
                            }
                        }
                    }).build())
        }
        // Clicks on the auth page are routed by code: "700000" closes and finishes, "700001" falls
        // back to phone login, "700002" submits a token and "700003" toggles the agreement flag.
        mPhoneNumberAuthHelper!!.setUIClickListener { code, context, jsonString ->
            when (code) {
                "700000" -> {
                    // The null check keeps a close click from failing if the helper is missing;
                    // finish runs only when it exists.
                    if (mPhoneNumberAuthHelper != null) {
                        mPhoneNumberAuthHelper!!.quitLoginPage()
                        finish()
                    }
                }
                "700001" -> getPhoneNumFail()
                "700002" -> {
                    // Code 700002 submits the token carried by the click event, when it carries one.
                    val token = UMTokenRet.fromJson(jsonString)?.token
                    if (token != null) {
                        uverifyLogin(token)
                    }
                }
                "700003" -> {
                    // The flag flips on each event and starts false, matching
                    // setPrivacyState(false), so it tracks the checkbox only if every checkbox
                    // click emits exactly one event.
                    checkboxState = !checkboxState
                }
            }
        }
        // softName is placed in the path of both privacy-page URLs, and the app name is appended
        // as the appname query value.
        val softName = FufeiCommonUtil.getSoftName(mContext)
        // Offsets are converted from dp to px with dip2px, while widths, heights and text sizes
        // are passed as raw numbers; the privacy alert is shown and the checkbox starts unchecked.
        mPhoneNumberAuthHelper!!.setAuthUIConfig(UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《隐私政策》", "https://app-policy.example/policy/" + softName + "/page.html?appname=" + getString(R.string.app_name))
                .setAppPrivacyTwo("《用户协议》", "https://app-policy.example/agreement/" + softName + "/page.html?appname=" + getString(R.string.app_name))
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
                .setNumberSize(22)
                .setNumFieldOffsetY(QxqUtils.dip2px(mContext, 80f))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(16)
                .setLogBtnOffsetY(QxqUtils.dip2px(mContext, 95f))
                .setSwitchAccText("其他手机号登录")
                .setSwitchAccTextColor(Color.parseColor("#3E85F2"))
                .setSwitchOffsetY(QxqUtils.dip2px(mContext, 120f))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setUncheckedImgPath("check1")
                .setCheckedImgPath("check2")
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .setAuthPageActIn("open_in", "close_out")
                .setAuthPageActOut("close_in", "open_out")
                .create())
    }

    /**
     * The result comes back through the uverifyLoginData or errorEvent observers set in
     * initListener, and both close this dialog.
     */
    private fun uverifyLogin(token: String) {
        showLoadingDialog(this@FufeiCommonLoginNoWxActivity, "登录中...")
        httpRequest.uverifyLogin(mContext, token)
    }

    /**
     * The activity finishes and records completion only when FufeiCommonLoginUtils.loginSuccess
     * returns true; otherwise it stays open.
     */
    private fun loginSuccess(bean: FufeiCommonCheckLoginBean) {
        if (FufeiCommonLoginUtils.loginSuccess(mContext, bean, isPostVipExpired)) {
            MoveActionClick.getInstance().advertClick(this@FufeiCommonLoginNoWxActivity, "page", "1", "9999101")
            finish()
        }
    }

    /**
     * 微信登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        // For LOGIN the event data is the WeChat code, converted to a string and sent to
        // weixinLogin; its failures come back through the errorEvent filter.
        if (event.code == FufeiCommonEventbusCode.LOGIN) {
            showLoadingDialog(this, "登录中...")
            val weixinCode = event.data.toString()
            httpRequest.weixinLogin(mContext, weixinCode)
        }else if (event.code==FufeiCommonEventbusCode.LOGIN_CANCEL){
            QxqToastUtil.toast(mContext,"取消登录!")
            dismissLoadingDialog()
        }else if (event.code==FufeiCommonEventbusCode.LOGIN_ERROR){
            dismissLoadingDialog()
            QxqToastUtil.toast(mContext,event.data.toString())
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity finishes only when the request code and the result code both equal 11; any
        // other pair leaves it open.
        if (11 == requestCode && 11 == resultCode) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // A loading dialog shown before leaving the screen, for example when WeChat opens, is
        // closed once this activity is paused.
        dismissLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in initLayout, so no events are delivered after
        // destruction.
        FufeiCommonEventBusUtils.unregister(this)
    }

    override fun onClick(v: View) {

    }
}
