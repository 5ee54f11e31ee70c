/*
 * Runs a membership purchase page: a subclass supplies the layout, the WebView and the success
 * handling, and this base class turns a chosen plan into a server order, hands it to WeChat,
 * Alipay or an H5 page, and confirms the result. Server replies arrive as LiveData from
 * FufeiCommonHttpRequest, and each observer records mOrderId and then starts the matching payment
 * or shows a retry dialog. Confirmation comes from SDK callbacks (EventBus for WeChat, the handler
 * for Alipay). For payments finished in another app it comes from checkOrder polling started in
 * onResume. A confirmed order updates the stored VIP state, posts PAY_SUCCESS and shows the
 * success dialog, and an optional phone binding step may run before paySuccess().
 */
package com.jk.fufeicommon.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.alipay.sdk.app.PayTask
import com.app.statistics.AppStatistics
import com.jess.statisticslib.click.MoveActionClick
import com.jk.fufeicommon.R
import com.jk.fufeicommon.bean.FufeiCommonHttpErrorBean
import com.jk.fufeicommon.bean.FufeiCommonPayH5Bean
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.dialog.FufeiCommonAutoRenewDialog
import com.jk.fufeicommon.dialog.FufeiCommonAutoRenewExplainDialog
import com.jk.fufeicommon.dialog.FufeiCommonBindPhoneDialog
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.dialog.FufeiCommonTsDialog
import com.jk.fufeicommon.dialog.pay_dialog.FufeiCommonPayResultDialog
import com.jk.fufeicommon.dialog.pay_dialog.FufeiCommonPaySuccessDialog
import com.jk.fufeicommon.dialog.pay_dialog.FufeiCommonProDialog
import com.jk.fufeicommon.event.FufeiCommonEventBusUtils
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.event.FufeiCommonWeChatPayEventMessage
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonAliPayResult
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.qxq.utils.QxqToastUtil
import com.qxq.utils.QxqUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAuthUIConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses provide the layout, init(), the success dialog type and paySuccess(). All purchase
 * state lives in the fields below and is shared by the LiveData observers, mHandler and the
 * polling thread.
 */
abstract class VipBaseActivity : AppCompatActivity() {
    private lateinit var mContext: Context
    /**
     * Id of the order created by the latest pay request. checkOrder and httpRequest.paySuccess
     * report on this id, so each new order overwrites it.
     */
    private var mOrderId = ""
    /**
     * Kept together with mMap so that both retry buttons can repeat exactly the same request.
     */
    private var additionPlanIds = "" //额外增值方案id
    private lateinit var httpRequest: FufeiCommonHttpRequest
    /**
     * Plan of the current purchase. pay() sets it and onDestroy clears it, and the trial check,
     * statistics, phone-binding rule and retries all read it.
     */
    private var planBean: FufeiCommonPlanBean.PlanData? = null
    private var mAgency = "0" //0微信，其他支付宝
    private var payView: FufeiCommonPayView? = null
    /**
     * Statistics node. While it is empty, checkOrderSuccess sends no AppStatistics event, and
     * restorePurchase passes it unchanged to the login dialog.
     */
    private var fatherNode = ""
    /**
     * True only between restorePurchase and the next checkVip result, so a negative result shows a
     * toast only when the user asked to restore.
     */
    private var isRestore = false

    /**
     * Chooses the channel for the direct SDK branch in pay(), and is passed as is to getPayH5 on
     * the H5 branch.
     */
    fun setMAgency(agency: String) {
        mAgency = agency
    }

    fun setStatisticsFatherNode(node: String) {
        fatherNode = node
    }

    /** The pay view whose plans this page sells; filled from the stored config once the page is set up. */
    fun setPayView(view: FufeiCommonPayView) {
        payView = view
    }

    /** Fetches the config again and shows its plans. */
    fun refreshPlanList() {
        httpRequest.getPlanList(this)
    }

    /** Asks the server for the user's membership again; an active one closes the page as paid. */
    fun restorePurchase() {
        // Without a stored JWT there is no account to query, so the login dialog opens instead and
        // isRestore stays false.
        if (FufeiCommonDataUtil.getJWT(this).isEmpty()) {
            FufeiCommonLoginDialog.launchActivity(this, fatherNode)
            return
        }
        isRestore = true
        httpRequest.checkVip(this)
    }

    /**
     * Returns "0" when the plan charges a nonzero first-day price and "1" otherwise, including
     * when no plan is set; for example, first_month_price 0 gives "1". The Alipay signing observer
     * opens appSignUrl for "0" and runs the SDK payment for anything else.
     */
    private fun getIsTrial(): String {
        return if (planBean == null) {
            "1"
        } else if (planBean!!.first_month_price != 0) {
            "0"
        } else "1"
        // 当日支付价格是否为0，为0时判断为免费试用
    }

    private lateinit var progressDialog: FufeiCommonProDialog
    /**
     * Loop condition of MyThread: while it is false, checkOrder is polled every second. pay,
     * checkOrderSuccess and onDestroy set it back to true.
     */
    private var isCheckComplete = true
    /**
     * Set when a payment is handed to an external app, either from the WebView or from the Alipay
     * signing URL. The next onResume turns it into polling and clears it.
     */
    private var isClickPay = false
    /**
     * Set only on the direct WeChat/Alipay branch of pay(). The next onResume clears it and, one
     * second later, checks the order once if no SDK result has arrived.
     */
    private var isClickPaySDK = false
    /**
     * Becomes true once an SDK result arrives or an auto-renew dialog is closed. When it is true,
     * the delayed single checkOrder in onResume does not run.
     */
    private var isPayCallBack = false
    private lateinit var tsDialog: FufeiCommonTsDialog
    /**
     * Statistics code sent with each confirmed payment. onCreate replaces it from setPayTypeCode,
     * and any result other than 1, 2 or 3 keeps this default.
     */
    private var payTypeCode = "999992"
    private var mCheckListener: UMTokenResultListener? = null
    private var mPhoneNumberAuthHelper: UMVerifyHelper? = null

    /**
     * Must be assigned by the subclass inside init(), because initWebView dereferences it with !!
     * right afterwards. It renders the H5 payment page.
     */
    var webview: WebView? = null
    override fun getResources(): Resources {
        val resources = super.getResources()
        //禁止app字体大小跟随系统字体大小调节
        if (resources.configuration.fontScale != 1f) {
            val configuration = Configuration()
            configuration.setToDefaults() //设置默认
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) //非默认值
        {
            // Read only for its side effect: the getResources override resets the font scale
            // before the new configuration is passed on.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass returning 0 skips setContentView here.
        if (setContentViewId() != 0) {
            setContentView(setContentViewId())
        }
        FufeiCommonEventBusUtils.register(this)
        // init() runs before mContext and httpRequest are assigned, so it can set webview and
        // payView but must not call pay, refreshPlanList or restorePurchase.
        init()

        // For example, setPayTypeCode() returning 1 gives "999991", while returning 5 leaves
        // "999992".
        when (setPayTypeCode()) {
            1 -> payTypeCode = "999991"
            2 -> payTypeCode = "999992"
            3 -> payTypeCode = "999993"
        }
        // Closing the success dialog starts phone binding through one-click login when the plan
        // requires a bound phone and none is stored. Otherwise it calls paySuccess() at once; on
        // the binding path, the auth listeners call paySuccess() themselves.
        paySuccessDialog.setFufeiCommonPaySuccessDialogCallBack(object :
            FufeiCommonPaySuccessDialog.FufeiCommonPaySuccessDialogCallBack {
            override fun close() {
                //支付完成
                if (planBean != null) {
                    if (FufeiCommonDataUtil.isBindPhone(mContext, planBean!!.id)) {
                        if (FufeiCommonDataUtil.getUserBindPhoneNo(mContext).isEmpty()) {
                            //未绑定手机号时，拉起一键登录进行绑定
                            getLoginToken(5000)
                            return
                        }
                    }
                }
                paySuccess()
            }
        })
        // Assigned to the application context, which the toasts, stored data and request calls
        // below all use.
        mContext = applicationContext
        httpRequest = ViewModelProvider(this).get(FufeiCommonHttpRequest::class.java)
        // A true checkVip result means the user already has an active membership, so the page
        // broadcasts PAY_SUCCESS and closes. A false result only shows a toast when a restore was
        // requested.
        httpRequest.getCheckVipData().observe(this, { s1 ->
            //判断是否已经支付成功
            if (s1) {
                FufeiCommonEventBusUtils.post(
                    FufeiCommonEventMessage<Any>(
                        FufeiCommonEventbusCode.PAY_SUCCESS,
                        null
                    )
                )
                QxqToastUtil.toast(mContext, "您已支付成功，请勿重复购买!")
                finish()
            } else if (isRestore) {
                QxqToastUtil.toast(mContext, "未查询到有效的购买记录")
            }
            isRestore = false
        })

        //查询会员状态
        httpRequest.checkVip(this)
        tsDialog = FufeiCommonTsDialog(this)
        mPayResultDialog = FufeiCommonPayResultDialog(this)
        // Its pay listener reopens the progress dialog in checking mode.
        mPayResultDialog.setPayListener {
            progressDialog.setMessage("支付验证中，请稍后...", true)
            progressDialog.show()
        }
        MoveActionClick.getInstance().advertClick(this, "page", "0", "9999102")

        // One Runnable instance is shared by every polling thread that startCheck launches.
        myRunnable = MyThread()
        progressDialog = FufeiCommonProDialog(this)
        // The progress dialog requests the result dialog through this callback; runOnUiThread
        // makes sure it is shown on the main thread.
        progressDialog.setCallBack(object : FufeiCommonProDialog.ProDialogCallBack {
            override fun showResultDialog() {
                runOnUiThread { mPayResultDialog.show() }
            }
        })
        // These three need httpRequest, the dialogs and mContext, so they run only after all of
        // those are built.
        initWebView()
        initListener()
        sdkInit()
        // Cached plans show immediately, and fresh ones replace them when getPlanList delivers.
        // For either to appear, payView must already be set by init().
        httpRequest.getPlanListData().observe(this) { showPlans(it) }
        showPlans(FufeiCommonDataUtil.getPlanList(this))
    }

    private fun showPlans(plans: List<FufeiCommonPlanBean.PlanData>) {
        // Empty lists are ignored, so an empty result leaves the plans already shown in place. A
        // null payView simply drops them.
        if (plans.isNotEmpty()) payView?.setPlanList(this, plans)
    }

    private fun initWebView() {
        webview!!.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Once the activity is destroyed, the WebView handles the URL itself.
                if (isDestroyed) {
                    return false
                }
                // Web URLs stay inside the WebView, and the current page URL is sent as the
                // Referer header with the next load.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    val extraHeaders = HashMap<String, String?>()
                    if (view.url != null) {
                        extraHeaders["Referer"] = view.url
                    }
                    view.loadUrl(url, extraHeaders)
                } else {
                    // Any other scheme is handed to an installed app. The progress dialog is
                    // dismissed, its timers are set with OVERTIME_TIME and releaseTime, and
                    // isClickPay makes onResume start order polling when the user returns.
                    val releaseTime = 20000L
                    mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG)
                    progressDialog.setTims(OVERTIME_TIME.toLong(), releaseTime)
                    isClickPay = true
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        startActivity(intent)
                    } catch (anf: ActivityNotFoundException) {
                        // No app can open the URI, so polling is not armed for this attempt.
                        isClickPay = false
                    }
                }
                // Both branches return true, so the WebView never navigates on its own.
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        })
        // Zoom, wide viewport, DOM storage and JavaScript are all enabled for the pages loaded
        // from pay_url. Mixed content is always allowed.
        val webSettings = webview!!.settings
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        webview!!.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        webview!!.setHorizontalScrollBarEnabled(false)
        webview!!.setVerticalScrollBarEnabled(false)
    }

    private fun initListener() {
        bindPhoneDialog.setCallback(object : FufeiCommonBindPhoneDialog.CallBack {
            // Keeps the progress dialog up while the bind-phone dialog's request runs.
            override fun bindphone() {
                progressDialog.setMessage("绑定中，请稍后...")
                progressDialog.show()
            }
        })

        /**
         * H5支付 返回
         */
        val payH5Data = httpRequest.getPayH5Data() as LiveData<FufeiCommonPayH5Bean>
        // H5 branch: code 400 shows the server message, with a confirm button that repeats pay()
        // using the same plan, map and extra ids. Any other reply with payinfo stores the order id
        // and loads pay_url. That page's app-scheme redirect is then caught in
        // shouldOverrideUrlLoading.
        payH5Data.observe(this, { bean ->
            if (bean != null) {
                if (bean.code == 400) {
                    mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG)
                    tsDialog.setMessage(bean.msg).setBtn1Visibility(View.VISIBLE)
                        .setBtn2Visibility(View.VISIBLE).setBtn1Text("确定")
                        .setBtn1TextColor(ContextCompat.getColor(mContext, R.color.black))
                        .setBtn2Text("取消")
                        .setBtn2TextColor(ContextCompat.getColor(mContext, R.color.black9))
                        .setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack {
                            override fun btn1() {
                                pay(planBean!!, mMap, additionPlanIds)
                            }

                            override fun btn2() {}
                        }).show()
                    return@observe
                }
            }
            // Loads the page only when webview is set and the reply carries both data and payinfo.
            if (webview != null && bean != null && bean.data != null) {
                if (bean.data!!.payinfo != null) {
                    mOrderId = bean.data!!.id
                    val payinfo: FufeiCommonPayH5Bean.PayH5Data.PayInfo = bean.data!!.payinfo!!
                    webview!!.loadUrl(payinfo.pay_url)
                }
            }
        })

        /**
         * 支付宝免密 返回
         */
        httpRequest.getAlipaySignBean().observe(this, { bean ->
            if (bean == null || bean.code != 200 || bean.data == null) {
                mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG)
                errordialog()
            } else {
                // With a valid reply, getIsTrial decides the route. "0" opens appSignUrl in an
                // external app and arms polling, with setTims given 30000 and 30000 × 2 = 60000.
                // Any other value pays through the SDK with alipayApp and waits for the handler
                // result.
                mOrderId = bean.data!!.id
                if ("0" == getIsTrial()) {
                    mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG)
                    try {
                        progressDialog.setTims(
                            OVERTIME_TIME_ZMRK.toLong(),
                            OVERTIME_TIME_ZMRK * 2.toLong()
                        )
                        isClickPay = true
                        val url = bean.data!!.appSignUrl
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (anf: ActivityNotFoundException) {
                        // Only a toast appears here. isClickPay was already set before
                        // startActivity, so onResume still starts polling.
                        Toast.makeText(mContext, "未安装支付宝", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    aliPay(bean.data!!.alipayApp)
                }
            }
        })
        /**
         * 支付宝支付 返回
         */
        httpRequest.getAlipayBean().observe(this, { bean ->
            if (bean != null && bean.code == 200 && bean.data != null) {
                // An empty alipayApp string is treated as a failure, just like a missing body or a
                // non-200 code.
                if (bean.data!!.alipayApp.length > 0) {
                    mOrderId = bean.data!!.id
                    aliPay(bean.data!!.alipayApp)
                    return@observe
                }
            }
            mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG)
            errordialog()
        })
        /**
         * 微信支付 返回
         */
        httpRequest.getWechatPayBean().observe(this, { s ->
            if (s != null) {
                try {
                    // The reply is raw JSON: data.id becomes the order id, and data.wechatApp
                    // holds the PayReq fields. Any missing key throws JSONException and falls
                    // through to the retry dialog.
                    val jsonObject = JSONObject(s)
                    val jsonObject2 = jsonObject.getJSONObject("data")
                    val jsonObject1 = jsonObject2.getJSONObject("wechatApp")
                    mOrderId = jsonObject2.getString("id")
                    val msgApi: IWXAPI =
                        WXAPIFactory.createWXAPI(this@VipBaseActivity, jsonObject1.getString("appid"), true) //初始化微信api
                    val request = PayReq()
                    //注意参数名必须和服务器返回的一致，不能出错
                    request.appId = jsonObject1.getString("appid")
                    request.partnerId = jsonObject1.getString("partnerid")
                    request.prepayId = jsonObject1.getString("prepayid")
                    request.packageValue = jsonObject1.getString("package")
                    request.nonceStr = jsonObject1.getString("noncestr")
                    request.timeStamp = jsonObject1.getString("timestamp")
                    request.sign = jsonObject1.getString("sign")
                    msgApi.sendReq(request) //发送调用微信的请求
                    // The progress dialog closes once the request is sent; the outcome comes back
                    // as a FufeiCommonWeChatPayEventMessage.
                    mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG)
                    return@observe
                } catch (e: JSONException) {
                }
            }
            mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG)
            errordialog()
        })
        /**
         * 检查订单 返回
         */
        httpRequest.getCheckOrderData().observe(this, { bean ->
            if (bean != null && bean.code == 200 && bean.data != null) {
                // Only an order with a non-empty end_date counts. Otherwise nothing happens, and
                // any running poll carries on.
                if (bean.data!!.end_date.length > 0) {
                    if (planBean != null && (planBean!!.trial_price > 0 || planBean!!.first_month_price > 0)) {
                        //试用价格，不是0  表示是VIP用户  ，计入会员支付统计
                        //当日支付价格 不是0  则 表示 是VIP用户，计入会员支付统计
                        MoveActionClick.getInstance().advertClick(mContext, "page", "0", "99999")
                        MoveActionClick.getInstance().advertClick(mContext, "page", "0", payTypeCode)
                    } else {
                        MoveActionClick.getInstance().advertClick(mContext, "page", "0", "88888")
                    }
                    mPayResultDialog.dismiss()
                    //判断是否单点套餐的购买时间，如果是的话，就过掉
                    val planIdStr = FufeiCommonDataUtil.getSinglePayPlanIds(mContext)
                    // Plans listed as single purchases get no membership period. The stored end
                    // date is cleared and isVip set to false before success is reported.
                    if (planIdStr.contains(bean.data!!.plan_id)) {
                        FufeiCommonDataUtil.saveUserVipExpired(mContext, false)
                        FufeiCommonDataUtil.saveUserVipType(mContext, bean.data!!.viptype)
                        FufeiCommonDataUtil.saveUserVipTypeName(mContext, bean.data!!.vipname)
                        FufeiCommonDataUtil.saveUserVIPEndDate(mContext, "")
                        FufeiCommonDataUtil.setIsVip(mContext, false)
                        checkOrderSuccess()
                        return@observe
                    }
                    // If the server's now_date is later than end_date, the period is already over.
                    // Nothing is saved and checkOrderSuccess is not called, so polling continues.
                    if (QxqUtils.date2TimeStamp(bean.data!!.now_date, "yyyy-MM-dd HH:mm:ss") > QxqUtils.date2TimeStamp(
                            bean.data!!.end_date,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    ) {
                        return@observe
                    }
                    FufeiCommonDataUtil.saveUserVipType(mContext, bean.data!!.viptype)
                    FufeiCommonDataUtil.saveUserVipTypeName(mContext, bean.data!!.vipname)
                    // forever == 1 stores the literal "forever" instead of a date.
                    val time = if (bean.data!!.forever == 1) {
                        "forever"
                    } else {
                        bean.data!!.end_date
                    }
                    FufeiCommonDataUtil.saveUserVipExpired(mContext, false)
                    FufeiCommonDataUtil.saveUserVIPEndDate(mContext, time)
                    FufeiCommonDataUtil.setIsVip(mContext, true)
                    checkOrderSuccess()
                    return@observe
                }
            }
        })
        val errorEvent =
            httpRequest.getErrorEvent() as LiveData<FufeiCommonHttpErrorBean>
        // A getPlanList failure closes the page, since there is nothing to sell. Failures of the
        // four pay requests show the retry dialog with the error text, and other method names are
        // ignored.
        errorEvent.observe(this, { errorBean ->
            when (errorBean.methodName) {
                "getPlanList" -> {
                    QxqToastUtil.toast(mContext, "价格方案获取失败，请检查网络后重启app")
                    finish()
                }
                "getAlipay", "getWechatPay", "getPayH5", "getAlipaySign" -> {
                    mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG)
                    errordialog(errorBean.error)
                }
            }
        })
    }

    /**
     * Extra request parameters for the H5 branch, kept for retries. It is null when pay(bean) is
     * used.
     */
    private var mMap: HashMap<String, String>? = null
    private fun sdkInit() {
        // Environment-check listener: code "600024" starts preloading the one-click login page
        // with a 5000 timeout. Other codes and all failures are ignored.
        mCheckListener = object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val ret = UMTokenRet.fromJson(s)
                    if ("600024" == ret.code) {
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
            }
        }
        // The helper is configured once here and reused by accelerateLoginPage and getLoginToken.
        // Both dereference it with !!, so they depend on sdkInit having run.
        mPhoneNumberAuthHelper =
            UMVerifyHelper.getInstance(this, mCheckListener)
        mPhoneNumberAuthHelper!!.setAuthSDKInfo(
            FufeiCommonUtil.getPhoneLoginToken(mContext)
        )
        mPhoneNumberAuthHelper!!.checkEnvAvailable(2)
        mPhoneNumberAuthHelper!!.closeAuthPageReturnBack(true)
    }

    fun accelerateLoginPage(timeout: Int) {
        // The auth page UI is configured only after preloading succeeds; a failed preload does
        // nothing.
        mPhoneNumberAuthHelper!!.accelerateLoginPage(timeout, object : UMPreLoginResultListener {
            override fun onTokenSuccess(s: String) {
                configLoginTokenPort()
            }

            override fun onTokenFailed(s: String, s1: String) {
            }
        })
    }

    fun getLoginToken(timeout: Int) {
        // Replaces the listener set in sdkInit, so later token results go to the binding flow.
        // Code "600000" sends the token to uverifyBindPhone, calls paySuccess() and closes the
        // page; other codes are ignored. A failure still calls paySuccess(), so the purchase
        // completes without binding.
        mPhoneNumberAuthHelper!!.setAuthListener(object : UMTokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val ret = UMTokenRet.fromJson(s)
                    if ("600001" != ret.code) {
                        if ("600000" == ret.code) {
                            val token = ret.token
                            httpRequest.uverifyBindPhone(mContext, token)
                            paySuccess()
                            mPhoneNumberAuthHelper!!.quitLoginPage()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                paySuccess()
            }
        })
        mPhoneNumberAuthHelper!!.getLoginToken(mContext, timeout)
    }

    /**
     * 配置一键登录授权页的样式及自定义控件点击事件
     */
    private fun configLoginTokenPort() {
        mPhoneNumberAuthHelper!!.removeAuthRegisterXmlConfig()
        // Earlier custom XML views are removed before the click listener is registered. UI click
        // code "700000" calls paySuccess() and closes the auth page.
        mPhoneNumberAuthHelper!!.setUIClickListener { code, context, json ->
            if ("700000" == code) {
                paySuccess()
                //隐藏授权页面
                if (mPhoneNumberAuthHelper != null) {
                    mPhoneNumberAuthHelper!!.quitLoginPage()
                }
            }
        }
        val softName = FufeiCommonUtil.getSoftName(mContext)
        val screenWidth = QxqUtils.getWidth(mContext)
        val screenHeight = QxqUtils.getHeight(mContext)
        // The auth dialog is 4/5 of the screen width and 3/7 of its height, converted from px to
        // dp. For example, 1080×2400 px at density 3 gives 864×1028.57 px, which becomes 288×343
        // dp.
        val dialogWidth = screenWidth * 4 / 5.0f
        val dialogHeight = screenHeight * 3 / 7.0f
        val builder = UMAuthUIConfig.Builder()
            .setDialogWidth(px2dip(dialogWidth))
            .setDialogHeight(px2dip(dialogHeight))
            .setAppPrivacyOne(
                "《隐私政策》",
                "https://privacy.example/policy/$softName/page.html?appname=" + getString(
                    R.string.app_name
                )
            )
            .setAppPrivacyColor(
                ContextCompat.getColor(mContext, R.color.black9),
                ContextCompat.getColor(mContext, R.color.colorAccent)
            )
            .setPrivacyBefore("同意")
            .setPrivacyState(false)
            .setPrivacyOffsetY_B(10)
            .setCheckboxHidden(false)
            .setProtocolGravity(Gravity.CENTER)
            .setNavText("")
            .setNavColor(-1)
            .setNavTextColor(-1)
            .setNavReturnImgPath("fufeicommon_close_bindphone")        //返回按钮图标
            .setStatusBarHidden(false)
            .setStatusBarColor(-1)
            .setStatusBarUIFlag(1)
            .setLightColor(true)
            .setNumFieldOffsetY(px2dip(dialogHeight / 4.0f))
            .setNumberSizeDp(20)
            .setLogoImgPath("fufeicommon_ic_autorenew_bindphone")
            .setLogoOffsetY(0)
            .setLogoWidth(px2dip(dialogWidth / 3.5f))
            .setLogoHeight(px2dip(dialogWidth / 3.5f))
            .setLogoHidden(false)
            .setLogBtnText("立即完善信息")
            .setLogBtnTextColor(Color.parseColor("#5D1F07"))
            .setLogBtnTextSizeDp(16)
            .setLogBtnBackgroundPath("fufeicommon_autorenew_dialog_btnbg")
            .setLogBtnOffsetY_B(px2dip(dialogHeight / 5.0f))
            .setSloganText("根据监管要求，请完善信息，享更多便利服务。")
            .setSloganTextColor(ContextCompat.getColor(mContext, R.color.black6))
            .setSloganTextSize(12)
            .setSloganOffsetY_B(px2dip(dialogHeight / 5.0f * 2))
            .setSwitchAccHidden(false) //不隐藏切换其它方式
            .setSwitchAccText("") //切换其它方式按钮文字
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setUncheckedImgPath("ic_bindphone_uncheck")
            .setCheckedImgPath("ic_bindphone_check")
            .setPrivacyTextSize(12)
            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
            .setPageBackgroundPath("fufeicommon_autorenew_dialogbg") //设置授权页面的背景
            .create()
        mPhoneNumberAuthHelper!!.setAuthUIConfig(builder)
    }

    /**
     * Rounds to the nearest integer by adding 0.5 before truncation; for example, 100 px at
     * density 3 gives 33.33 + 0.5, which becomes 33.
     */
    open fun px2dip(pxValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    private fun aliPay(orderInfo: String) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its
        // result map reaches the main thread through mHandler as ALIPAYSIGN.
        val aliPayRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(this)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = ALIPAYSIGN
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(aliPayRunnable)
        payThread.start()
    }

    fun checkOrderSuccess() {
        // Ends any polling loop and closes the progress dialog before broadcasting PAY_SUCCESS.
        isCheckComplete = true
        if (fatherNode.isNotEmpty()) AppStatistics.statistics(this, fatherNode, "pay_success")
        mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG)
        MoveActionClick.getInstance().advertClick(this, "page", "1", "9999102")
        FufeiCommonEventBusUtils.post(
            FufeiCommonEventMessage<Any>(
                FufeiCommonEventbusCode.PAY_SUCCESS,
                null
            )
        )
        // The subclass picks the dialog variant; closing the dialog leads into the bind-phone
        // check set up in onCreate.
        paySuccessDialog.show(setPaySuccessDialogType())
    }

    fun pay(bean: FufeiCommonPlanBean.PlanData) {
        // Shortcut with no extra parameters and no additional plans.
        pay(bean, null, "")
    }

    fun pay(bean: FufeiCommonPlanBean.PlanData, map: HashMap<String, String>?, additionPlanIds : String){
        // isCheckComplete = true stops any polling left from an earlier attempt. isPayCallBack is
        // reset so this attempt's delayed check in onResume can run.
        isCheckComplete = true
        planBean = bean
        mMap = map
        this.additionPlanIds = additionPlanIds
        isPayCallBack = false
        // With the new flow, a positive first_month_price goes to auto-renew signing as non-trial
        // ("0"). A zero or negative price with no trial days or hours pays directly according to
        // mAgency. Otherwise it goes to signing as trial ("1"). The old flow always creates an H5
        // order.
        if(FufeiCommonDataUtil.isNewPay(mContext)){
            //新版本支付
            if(planBean!!.first_month_price > 0){
                //费率方案大于0 ，就进行自动续费提醒
                showAutoRenewDialog("0")
            }else{
                //费率方案等于 0 ，才去检测试用
                if(bean.trial_days == 0 && bean.trial_hours == 0){
                    isClickPaySDK = true
                    progressDialog?.setMessage("支付连接中，请稍后...")
                    progressDialog?.show()
                    if (mAgency == "0"){
                        //微信支付
                        httpRequest.getWechatPay(mContext,bean.id.toString(), additionPlanIds)
                    }else{
                        //支付宝支付
                        httpRequest.getAlipay(mContext,bean.id.toString(), additionPlanIds)
                    }
                }else{
                    //试用期
                    showAutoRenewDialog("1")
                }
            }
        }else{
            progressDialog?.setMessage("支付连接中，请稍后...")
            progressDialog?.show()
            httpRequest.getPayH5(mContext,bean.id.toString(),mAgency, map)
        }
    }
    private fun showAutoRenewDialog(isTrial : String){
        // Every branch ends in getAlipaySign with the given trial flag. It is called after ok in
        // the explain dialog (type 2) or the other dialog, or at once when the stored config says
        // no dialog is shown.
        val payPlanBean = planBean!!
        if(FufeiCommonDataUtil.showAutoRenewDialog(mContext,payPlanBean.id)){
            val type = FufeiCommonDataUtil.getAutoRenewDialogType(mContext,payPlanBean.id)
            //type  2 免密说明弹窗，其他为免密植入弹窗
            if(type != 2){
                autoRenewDialog.setCallback(object : FufeiCommonAutoRenewDialog.CallBack{
                    override fun ok() {
                        progressDialog?.setMessage("支付连接中，请稍后...")
                        progressDialog?.show()
                        httpRequest.getAlipaySign(mContext,planBean!!.id.toString(), isTrial, additionPlanIds)
                    }

                    override fun close() {
                        // Closing marks the attempt as answered, so no delayed order check runs,
                        // and dismisses any progress dialog.
                        isPayCallBack = true
                        closeDialogSafety()
                    }

                })
                autoRenewDialog.setPlanBean(planBean!!)
                autoRenewDialog.show()
            }else{
                autoRenewExplainDialog.setCallback(object : FufeiCommonAutoRenewDialog.CallBack{
                    override fun ok() {
                        progressDialog?.setMessage("支付连接中，请稍后...")
                        progressDialog?.show()
                        httpRequest.getAlipaySign(mContext,planBean!!.id.toString(), isTrial, additionPlanIds)
                    }

                    override fun close() {
                        isPayCallBack = true
                        closeDialogSafety()
                    }

                })
                autoRenewExplainDialog.setPlanBean(planBean!!)
                autoRenewExplainDialog.show()
            }
            return
        }
        if(planBean != null){
            progressDialog?.setMessage("支付连接中，请稍后...")
            progressDialog?.show()
            httpRequest.getAlipaySign(mContext,planBean!!.id.toString(), isTrial, additionPlanIds)
        }
    }
        private fun errordialog(error: String = "") {
        // The error text appears inside parentheses after the retry prompt. Retry repeats pay()
        // with the stored plan, map and extra ids.
        val sb = java.lang.StringBuilder()
        sb.append("请求出错，点击重试！(")
        sb.append(error)
        sb.append(")")
        tsDialog
            .setMessage(sb.toString()).setBtn1Visibility(View.VISIBLE)
            .setBtn2Visibility(View.VISIBLE).setBtn1Text("确定")
            .setBtn1TextColor(ContextCompat.getColor(mContext, R.color.black))
            .setBtn2Text("取消")
            .setBtn2TextColor(ContextCompat.getColor(mContext, R.color.black9))
            .setCallBack(object : FufeiCommonTsDialog.TsDialogCallBack {
                override fun btn1() {
                    //重试
                    pay(planBean!!, mMap, additionPlanIds)
                }

                override fun btn2() {}
            })
            .show()
    }

    //判断成功失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonWeChatPayEventMessage<Any>?) {
        // WeChat results arrive on the main thread through EventBus. Success confirms with type 0,
        // while failure and cancel only show the event data as a toast; every one of these codes
        // sets isPayCallBack.
        when (event!!.code) {
            FufeiCommonEventbusCode.PAY_WECHAT_SUCCESS -> {
                isPayCallBack = true
                sdkPaySuccess(0)
            }
            FufeiCommonEventbusCode.PAY_WECHAT_FAIL, FufeiCommonEventbusCode.PAY_WECHAT_CANCEL -> {
                isPayCallBack = true
                QxqToastUtil.toast(mContext, event.data.toString())
            }
            else -> {
            }
        }
    }

    private fun sdkPaySuccess(type: Int) {

        // Reports the order as paid: type 0 is used for WeChat and 1 for Alipay in this class. It
        // stores the plan name with no end date and sets isVip unless the plan is a single
        // purchase, then shows success without waiting for checkOrder.
        MoveActionClick.getInstance().advertClick(mContext, "page", "0", "99999")
        MoveActionClick.getInstance().advertClick(mContext, "page", "0", payTypeCode)
        httpRequest.paySuccess(mContext, mOrderId, type)
        FufeiCommonDataUtil.saveUserVipTypeName(mContext, planBean!!.name)
        FufeiCommonDataUtil.saveUserVipExpired(mContext, false)
        FufeiCommonDataUtil.saveUserVIPEndDate(mContext, "")
        //判断是否单点套餐的购买时间，如果是的话，就过掉
        val planIdStr = FufeiCommonDataUtil.getSinglePayPlanIds(mContext)
        FufeiCommonDataUtil.setIsVip(mContext, !planIdStr.contains(planBean!!.id))
        checkOrderSuccess()
    }

    private var myRunnable: Runnable? = null
    private fun startCheck() {
        // Each call starts a new thread running the shared MyThread, which polls until
        // isCheckComplete becomes true.
        progressDialog!!.setMessage("支付验证中，请稍后...", true)
        progressDialog!!.show()
        isCheckComplete = false
        if (myRunnable != null) {
            val t = Thread(myRunnable)
            t.start()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isClickPay) {
            startCheck()
        }
        isClickPay = false
        if (isClickPaySDK) {
            isClickPaySDK = false
            // The one-second delay gives an SDK result delivered on return time to set
            // isPayCallBack; the order is checked once only if no result has come.
            val handler2 = Handler()
            handler2.postDelayed({ //开始检查过后，进入等待
                if (!isPayCallBack) {
                    httpRequest!!.checkOrder(mContext, mOrderId)
                }
            }, 1000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeDialogSafety()
        // Setting isCheckComplete ends the polling loop after its current sleep. Unregistering
        // stops further WeChat result events.
        isCheckComplete = true
        mPhoneNumberAuthHelper = null
        planBean = null
        FufeiCommonEventBusUtils.unregister(this)
    }

    fun closeDialogSafety() {
        try {
            // Dismisses the progress dialog only while the activity is not finishing, and ignores
            // any exception from dismiss.
            if (!isFinishing) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The dialogs are created on first use; paySuccessDialog is first touched in onCreate to set
     * its callback.
     */
    private val paySuccessDialog: FufeiCommonPaySuccessDialog by lazy { FufeiCommonPaySuccessDialog(this) }
    private val autoRenewDialog : FufeiCommonAutoRenewDialog by lazy { FufeiCommonAutoRenewDialog(this) }
    private val autoRenewExplainDialog : FufeiCommonAutoRenewExplainDialog by lazy { FufeiCommonAutoRenewExplainDialog(this) }
    private val bindPhoneDialog : FufeiCommonBindPhoneDialog by lazy { FufeiCommonBindPhoneDialog(this) }
    private lateinit var mPayResultDialog: FufeiCommonPayResultDialog
    protected abstract fun setContentViewId(): Int
    protected abstract fun init()

    /**
     * 这个用于检测订单的时候成功后返回是那种提示窗口
     */
    abstract fun setPaySuccessDialogType(): Int

    /**
     * Called when the success dialog closes with no binding needed. The one-click login listeners
     * also call it once binding succeeds, fails, or code "700000" is clicked.
     */
    protected abstract fun paySuccess()
    /**
     * The default of 2 keeps payTypeCode at "999992".
     */
    open fun setPayTypeCode(): Int = 2
    /**
     * Created with the no-argument constructor while the activity is being built, so messages
     * posted from the Alipay thread are handled on that same thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_DISMISS_DIALOG) {
                closeDialogSafety()
            } else if (msg.what == MSG_SHOW_CHECK) {
                progressDialog.setMessage("支付验证中，请稍后...", true)
                progressDialog.show()
            } else if (msg.what == ALIPAYSIGN) {
                // Any Alipay result, whatever its status, counts as this attempt's callback and
                // closes the progress dialog. Non-success statuses only show the memo as a toast.
                isPayCallBack = true
                closeDialogSafety()
                val payResult = FufeiCommonAliPayResult(msg.obj as Map<String?, String?>)
                // 支付宝返回此次支付结果及加签
                val resultInfo = payResult.result // 同步返回需要验证的信息
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    sdkPaySuccess(1)
                } else {
                    QxqToastUtil.toast(mContext, payResult.memo)
                }
            }
        }
    }

    /**
     * Polls checkOrder once a second until isCheckComplete becomes true. A valid membership in the
     * checkOrder observer ends the loop through checkOrderSuccess, while an expired or empty
     * result keeps it running.
     */
    inner class MyThread : Runnable {
        override fun run() {
            while (!isCheckComplete) {
                httpRequest!!.checkOrder(mContext, mOrderId)
                Thread.sleep(1000) //睡眠1秒
            }
        }
    }

    companion object {
        /**
         * Message codes for mHandler; they must stay distinct because handleMessage tells them
         * apart only by msg.what.
         */
        const val ALIPAYSIGN = 2
        private const val MSG_DISMISS_DIALOG = 1
        private const val MSG_SHOW_CHECK = 0
        private const val OVERTIME_TIME = 3000 //超时设置时间
        private const val OVERTIME_TIME_ZMRK = 30000 //支付宝免密
    }
}
