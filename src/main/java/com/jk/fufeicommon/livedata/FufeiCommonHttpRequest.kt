/*
 * Wraps the app's server calls for configuration, login, VIP status, payment orders and
 * subscriptions, and hands results to the UI through LiveData. Each request method calls
 * FufeiCommonApiUtil with a callback. On success it usually parses the body with Gson and sets a
 * LiveData kept for that request. On failure it sets the single shared errorEvent with a
 * FufeiCommonHttpErrorBean whose methodName tells observers which call failed. The config and
 * login-check paths also write derived values into FufeiCommonDataUtil. Those values link the
 * paths: checkLoginUtil reads the renew-page flag and single-pay plan ids that setConfig stored.
 */
package com.jk.fufeicommon.livedata

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.reflect.TypeToken
import com.jk.fufeicommon.bean.FufeiCommonAlipayBean
import com.jk.fufeicommon.bean.FufeiCommonBaseBean
import com.jk.fufeicommon.bean.FufeiCommonCheckLoginBean
import com.jk.fufeicommon.bean.FufeiCommonCheckOrderBean
import com.jk.fufeicommon.bean.FufeiCommonDingyueBean
import com.jk.fufeicommon.bean.FufeiCommonHttpErrorBean
import com.jk.fufeicommon.bean.FufeiCommonPayH5Bean
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.bean.FufeiCommonSignBean
import com.jk.fufeicommon.event.FufeiCommonEventBusUtils
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.interfaces.FufeiCommonHttpCallback
import com.jk.fufeicommon.utils.FufeiCommonApiUtil
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonGsonUtils
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.qxq.utils.QxqUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * As a ViewModel, an instance and its LiveData fields outlive configuration changes of the owning
 * screen. A value set before an observer attaches is therefore still delivered to it afterwards.
 */
class FufeiCommonHttpRequest : ViewModel() {

    /**
     * Every request's fail branch writes here, so one observer sees errors from all calls. An
     * observer that is inactive while several calls fail receives only the latest bean.
     */
    internal val errorEvent = MutableLiveData<FufeiCommonHttpErrorBean>()
    fun getErrorEvent() : MutableLiveData<FufeiCommonHttpErrorBean> {
        return errorEvent
    }

    private val configJson = MutableLiveData<String>()
    fun getConfigData() : MutableLiveData<String> {
        return configJson
    }

    /**
     * The config is fetched from the network first. If that fails, the copy cached by an earlier
     * success is used instead. An error is raised only when nothing is cached yet. On success the
     * raw JSON is cached before parsing, so the next offline start can use it.
     */
    fun getConfig(context: Context) {
        FufeiCommonApiUtil.apiGetConfig(context, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                FufeiCommonDataUtil.saveConfigJson(context,json)
                setConfig(context,json)
            }

            override fun fail(error: String) {
                val json =  FufeiCommonDataUtil.getConfigJson(context)
                if (json.isEmpty()){
                    val bean = FufeiCommonHttpErrorBean()
                    bean.methodName = "getConfig"
                    bean.error = error
                    errorEvent.value = bean
                }else{
                    setConfig(context,json)
                }
            }
        })
    }

    /**
     * Expects a top-level "settings" object, a "custom_data" object inside it, the settings child
     * named by the chosen pay agency with "pay_default" and "pay_list", and "plan_list" with a
     * "zh-Hans" entry. If any of these is missing, a JSONException is thrown out of this method
     * and configJson is never set. All other keys are optional.
     */
    internal fun setConfig(context: Context,json: String){
        val jsonObject = JSONObject(json)
        val settingsObj = jsonObject.getJSONObject("settings")
        val versionName = FufeiCommonUtil.getVersion(context)
        val customDataObj = settingsObj.getJSONObject("custom_data")
        // Custom data is keyed by the app's version name and falls back to "default". For example,
        // a build whose version has no key of its own uses the "default" entry. The value is
        // itself a JSON string, which is parsed again below.
        var custompaymentjson = try {
            customDataObj.getString(versionName)
        } catch (e: JSONException) {
            customDataObj.getString("default")
        }
        val obj = JSONObject(custompaymentjson)
        // "pay_new" is used when the custom data has no "pay" key. Either way, this value is the
        // name of the settings child object read further down.
        var payagency = "pay_new"
        try {
            payagency = obj.getString("pay")
        } catch (e: JSONException) {
        }
        // When "payplan" is absent, no save call is made, so the stored plan config is left as it
        // was.
        try {
            val payplanjson = obj.getString("payplan")
            FufeiCommonDataUtil.savePayPlanConfig(context, payplanjson)
        } catch (e: JSONException) {
        }
        // This runs after the optional "payplan" read, so the agency name is stored whether or not
        // a plan config was found.
        FufeiCommonDataUtil.savePayType(context, payagency)

        // Each of these optional settings is saved only when present; a missing key skips its save
        // silently.
        try{
            val singlePayPlanIds = settingsObj.getString("singlePay_planid")
            FufeiCommonDataUtil.saveSinglePayPlanIds(context, singlePayPlanIds)
        } catch (e: JSONException) {
        }
        try{
            val qidian = settingsObj.getString("qidian_url")
            FufeiCommonDataUtil.saveQidian(context, qidian)
        } catch (e: JSONException) {
        }

        try{
            val filingnum = settingsObj.getString("filing_num")
            FufeiCommonDataUtil.saveFilingNum(context, filingnum)
        } catch (e: JSONException) {
        }
        // Required: if the settings have no child named like payagency, this throws, and nothing
        // after this point is stored.
        val pay = settingsObj.getJSONObject(payagency)
        FufeiCommonDataUtil.savePayagency(context, pay.getString("pay_default"))
        FufeiCommonDataUtil.savePayagency2(context, pay.getString("pay_list"))

        // The state is read as an int; when absent, nothing is saved.
        try {
            FufeiCommonDataUtil.saveXufeixieyiState(context, pay.getInt("xfxy_state"))
        } catch (e: JSONException) {
        }
        //解析所有套餐，用于查找红包套餐
        val plan_list = jsonObject.getJSONObject("plan_list")
        // A TypeToken is needed because Gson cannot recover the element type of List at runtime.
        // The parsed list is used only for the red-packet lookup below.
        val cjson = plan_list.getString("zh-Hans")
        val planList = FufeiCommonGsonUtils.fromJson<List<FufeiCommonPlanBean.PlanData>>(
            cjson, object : TypeToken<List<FufeiCommonPlanBean.PlanData?>?>() {}.getType()
        )

        // The first plan whose id equals redpacket_id is stored as JSON. For example, with
        // redpacket_id 12 and plans 10 and 12, plan 12 is saved. If no plan matches a non-zero id,
        // nothing is written and the stored red-packet JSON keeps its old value.
        try {
            val redpacketid = pay.getInt("redpacket_id")
            //保存红包数据
            if (redpacketid != 0) {
                for (planData in planList) {
                    if (planData.id == redpacketid) {
                        val redJson = FufeiCommonGsonUtils.toJson(planData)
                        FufeiCommonDataUtil.saveRedpacketJson(context, redJson)
                        break
                    }
                }
            } else {
                //红包id为0，重置数据
                FufeiCommonDataUtil.saveRedpacketJson(context, "")
            }
        } catch (e: JSONException) {
            //没有红包id，重置数据
            FufeiCommonDataUtil.saveRedpacketJson(context, "")
        }

        // Zero means no start time was ever stored. The time-limit start is therefore recorded
        // only on the first config load, and later loads do not restart it.
        if(FufeiCommonDataUtil.getTimeLimitStartTime(context)==0L){
            FufeiCommonDataUtil.saveTimeLimitStartTime(context)
        }
        // An absent flag is stored as false rather than left unchanged.
        try {
            FufeiCommonDataUtil.saveTimeLimitIndexPay(
                context,
                pay.getBoolean("time_limit_indexpay")
            )
        } catch (e: JSONException) {
            FufeiCommonDataUtil.saveTimeLimitIndexPay(context, false)
        }

        // The renew page is enabled when renew_planids_default is positive. For example, 5 gives
        // true, while 0 or a missing key gives false. checkLoginUtil reads this flag before
        // posting VIP_EXPIRED.
        try {
            FufeiCommonDataUtil.saveIsShowRenewPage(context,pay.getInt("renew_planids_default") > 0)
        } catch (e: JSONException) {
            FufeiCommonDataUtil.saveIsShowRenewPage(context,false)
        }
        // Set last, so observers are notified only after every value above has been stored.
        // Observers receive the version-selected custom data string, not the whole config.
        configJson.value = custompaymentjson
    }

    private val checkVipState = MutableLiveData<Boolean>()
    fun getCheckVipData() : MutableLiveData<Boolean> {
        return checkVipState
    }

    /**
     * With no stored JWT, the result is false at once and no request is made. Otherwise the login
     * check runs with isCheckVip true. That suppresses the VIP_EXPIRED event and the 403 logout,
     * so a 403 only yields false. A network failure leaves checkVipState unchanged.
     */
    fun checkVip(context: Context) {
        val jwt = FufeiCommonDataUtil.getJWT(context)
        if (jwt.isEmpty()){
            checkVipState.value = false
            return
        }
        FufeiCommonApiUtil.apiCheckLogin(context, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val bean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonCheckLoginBean::class.java)
                checkVipState.value = checkLoginUtil(context, bean,true)
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "checkVip"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    private val checkLoginBean = MutableLiveData<Boolean>()
    fun getCheckLoginData() : MutableLiveData<Boolean> {
        return checkLoginBean
    }

    /**
     * Uses the same endpoint as checkVip, but passes isCheckVip false. A 403 then logs the user
     * out locally, and an expired VIP can post VIP_EXPIRED.
     */
    fun checkLogin(context: Context) {
        val jwt = FufeiCommonDataUtil.getJWT(context)
        if (jwt.isEmpty()){
            checkLoginBean.value = false
            return
        }
        FufeiCommonApiUtil.apiCheckLogin(context, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val bean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonCheckLoginBean::class.java)
                checkLoginBean.value = checkLoginUtil(context, bean,false)
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "checkLogin"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    /**
     * Returns true only when code is 200, vip.status is 1, the plan is not a single-pay plan, and
     * the server's now_date is not after expired_at. Every other case returns false. Storage is
     * still updated as a side effect for code 200, and for 403 on the checkLogin path.
     */
    fun checkLoginUtil(mContext: Context, bean: FufeiCommonCheckLoginBean?,isCheckVip : Boolean): Boolean {
        var isOpen = false
        // A null bean or null data returns false before any storage is touched. This holds even if
        // the response code was 403.
        if (bean?.data==null)return false
        if (bean.code==200) {
            // Every 200 response replaces the stored JWT with the one returned.
            FufeiCommonDataUtil.saveJWT(mContext, bean.data!!.jwt)
            if (bean.data!!.vip != null) {
                // When vip.status is not 1, no VIP field is written here, and the stored VIP
                // values from earlier checks stay as they were.
                if (bean.data!!.vip!!.status == 1) {
                    // A plan listed in the single-pay ids saved by setConfig is treated as not
                    // VIP, and the stored VIP fields are cleared.
                    if (!FufeiCommonDataUtil.getSinglePayPlanIds(mContext)
                            .contains(bean.data!!.vip!!.plan_id)) {
                        // Both times come from the server response and are parsed with the same
                        // pattern, so the device clock plays no part. Equal timestamps still count
                        // as active.
                        val reqtime = QxqUtils.date2TimeStamp(bean.data!!.vip!!.now_date, "yyyy-MM-dd HH:mm:ss")
                        val expiredtime = QxqUtils.date2TimeStamp(bean.data!!.vip!!.expired_at, "yyyy-MM-dd HH:mm:ss")
                        if (reqtime <= expiredtime) {
                            isOpen = true
                            FufeiCommonDataUtil.saveUserVipType(mContext, bean.data!!.vip!!.viptype)
                            FufeiCommonDataUtil.saveUserVipTypeName(mContext, bean.data!!.vip!!.vipname)
                            // A lifetime membership (forever == 1) stores the marker "forever"
                            // instead of an expiry date.
                            FufeiCommonDataUtil.saveUserVIPEndDate(mContext, if (bean.data!!.vip!!.forever == 1) "forever" else bean.data!!.vip!!.expired_at)
                            FufeiCommonDataUtil.setIsVip(mContext, true)
                            FufeiCommonDataUtil.saveUserVipExpired(mContext, false)
                        }
                    } else {
                        FufeiCommonDataUtil.saveUserVipExpired(mContext, false)
                        FufeiCommonDataUtil.saveUserVipType(mContext, 0)
                        FufeiCommonDataUtil.saveUserVipTypeName(mContext, "")
                        FufeiCommonDataUtil.saveUserVIPEndDate(mContext, "")
                        FufeiCommonDataUtil.setIsVip(mContext, false)
                    }
                }
            } else {
                // With no current vip object, all VIP fields are reset to the non-VIP defaults.
                // The historyVip block below may then overwrite them.
                FufeiCommonDataUtil.saveUserVipExpired(mContext, false)
                FufeiCommonDataUtil.saveUserVipType(mContext, 0)
                FufeiCommonDataUtil.saveUserVipTypeName(mContext, "")
                FufeiCommonDataUtil.saveUserVIPEndDate(mContext, "")
                FufeiCommonDataUtil.setIsVip(mContext, false)
            }

            // Only applies when there is no current vip. The last membership is stored with
            // expired set to true, and isVip stays false, so screens can show what lapsed.
            if (bean.data!!.historyVip != null && bean.data!!.vip == null) {
                FufeiCommonDataUtil.saveUserVipExpired(mContext, true)
                FufeiCommonDataUtil.saveUserVipType(mContext, bean.data!!.historyVip!!.viptype)
                FufeiCommonDataUtil.saveUserVipTypeName(mContext, bean.data!!.historyVip!!.vipname)
                FufeiCommonDataUtil.saveUserVIPEndDate(mContext, if (bean.data!!.historyVip!!.forever == 1) "forever" else bean.data!!.historyVip!!.expired_at)
                FufeiCommonDataUtil.setIsVip(mContext, false)

                //过期后
                if (!isCheckVip) {
                    if (FufeiCommonDataUtil.isShowRenewPage(mContext)) {
                        FufeiCommonEventBusUtils.postSticky(FufeiCommonEventMessage(FufeiCommonEventbusCode.VIP_EXPIRED, null))
                    }
                }
            }
            // The bound phone number is refreshed on every 200 response, whatever the VIP outcome.
            FufeiCommonDataUtil.saveUserBindPhoneNo(mContext, bean.data!!.notice_phone_no)
        } else if (bean.code==403 && !isCheckVip) {
            FufeiCommonDataUtil.saveJWT(mContext, "")
            FufeiCommonDataUtil.saveUserName(mContext, "")
            FufeiCommonDataUtil.saveUserId(mContext, "")
            FufeiCommonDataUtil.saveUserAvatar(mContext, "")

            FufeiCommonDataUtil.saveUserVIPEndDate(mContext, "")
            FufeiCommonDataUtil.saveUserVipTypeName(mContext, "")
            FufeiCommonDataUtil.saveUserVipType(mContext, 0)

            FufeiCommonDataUtil.saveUserBindPhoneNo(mContext, "")

            FufeiCommonDataUtil.setIsVip(mContext, false)
            FufeiCommonDataUtil.saveUserVipExpired(mContext, false)

            FufeiCommonEventBusUtils.postSticky(FufeiCommonEventMessage(FufeiCommonEventbusCode.LOGIN_OVERDUE, null))
        }
        return isOpen
    }

    private val planListBean = MutableLiveData<List<FufeiCommonPlanBean.PlanData>>()
    fun getPlanListData() : MutableLiveData<List<FufeiCommonPlanBean.PlanData>> {
        return planListBean
    }
    /**
     * The config is re-fetched and cached, then plans are read back through FufeiCommonDataUtil.
     * setConfig is not run, so pay settings are not re-derived here. Unlike getConfig, a failure
     * does not fall back to the cached config; it goes straight to errorEvent.
     */
    fun getPlanList(context: Context){
        FufeiCommonApiUtil.apiGetConfig(context, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                FufeiCommonDataUtil.saveConfigJson(context,json)
                planListBean.value = FufeiCommonDataUtil.getPlanList(context)
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "getPlanList"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    private val payH5Bean = MutableLiveData<FufeiCommonPayH5Bean>()
    fun getPayH5Data() : MutableLiveData<FufeiCommonPayH5Bean> {
        return payH5Bean
    }
    /**
     * The optional map is passed to the API call as received, along with the plan id and agency.
     */
    fun getPayH5(context: Context,planId: String, agency: String, map: HashMap<String, String>?){
        FufeiCommonApiUtil.apiGetPayH5(context, planId, agency, map, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val fufeiCommonPayH5Bean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonPayH5Bean::class.java)
                payH5Bean.value = fufeiCommonPayH5Bean
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "getPayH5"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }
    private val alipaySignBean = MutableLiveData<FufeiCommonAlipayBean>()
    fun getAlipaySignBean() : MutableLiveData<FufeiCommonAlipayBean> {
        return alipaySignBean
    }
    /**
     * The parsed response bean is passed on as received; this method does not check its code.
     */
    fun getAlipaySign(context: Context,planId: String, isTrial: String, additionPlanIds: String){
        FufeiCommonApiUtil.apiGetAlipaySign(context, planId, isTrial,additionPlanIds, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val fufeiCommonAlipayBean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonAlipayBean::class.java)
                alipaySignBean.value = fufeiCommonAlipayBean
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "getAlipaySign"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    private val alipayBean = MutableLiveData<FufeiCommonAlipayBean>()
    fun getAlipayBean() : MutableLiveData<FufeiCommonAlipayBean> {
        return alipayBean
    }
    /**
     * Uses the same SDK pay call as getWechatPay. The only difference is the integer argument: 1
     * here, 0 there. The response is parsed into an Alipay bean.
     */
    fun getAlipay(context: Context,planId: String,additionPlanIds: String){
        FufeiCommonApiUtil.apiGetSdkPay(context, planId, 1,additionPlanIds,  object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val fufeiCommonAlipayBean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonAlipayBean::class.java)
                alipayBean.value = fufeiCommonAlipayBean
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "getAlipay"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    private val wechatPayBean = MutableLiveData<String>()
    fun getWechatPayBean() : MutableLiveData<String> {
        return wechatPayBean
    }
    /**
     * The raw response string is posted without parsing, so observers must read the JSON
     * themselves.
     */
    fun getWechatPay(context: Context,planId: String,additionPlanIds: String){
        FufeiCommonApiUtil.apiGetSdkPay(context, planId, 0,additionPlanIds,   object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                wechatPayBean.value = json
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "getWechatPay"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    /**
     * Both callbacks are empty, so no outcome is exposed: success sets no LiveData and a failure
     * does not reach errorEvent.
     */
    fun paySuccess(context: Context,orderId:String,type:Int){
        FufeiCommonApiUtil.paySuccess(context, orderId, type, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
            }

            override fun fail(error: String) {
            }
        })
    }

    private val checkOrderBean = MutableLiveData<FufeiCommonCheckOrderBean>()
    fun getCheckOrderData() : MutableLiveData<FufeiCommonCheckOrderBean> {
        return checkOrderBean
    }
    /**
     * Posts whatever order status the server returns; this method does not poll or retry.
     */
    fun checkOrder(context: Context,orderId:String){
        FufeiCommonApiUtil.apiCheckOrder(context, orderId, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val fufeiCommonCheckOrderBean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonCheckOrderBean::class.java)
                checkOrderBean.value = fufeiCommonCheckOrderBean
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "checkOrder"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    /**
     * passwordLogin also posts its result here. Observers of weixinLoginData therefore receive
     * responses from both WeChat and password logins.
     */
    private val weixinLoginBean = MutableLiveData<FufeiCommonCheckLoginBean>()
    val weixinLoginData: MutableLiveData<FufeiCommonCheckLoginBean>
        get() = weixinLoginBean

    /**
     * The login bean is posted as received. Unlike checkLoginUtil, nothing is saved to storage
     * here, so the JWT and user data are not stored by this method.
     */
    fun weixinLogin(context: Context,code:String){
        FufeiCommonApiUtil.apiLoginWeixin(context, code, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val fufeiCommonCheckLoginBean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonCheckLoginBean::class.java)
                weixinLoginBean.value = fufeiCommonCheckLoginBean
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "weixinLogin"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    private val uverifyLoginBean = MutableLiveData<FufeiCommonCheckLoginBean>()
    val uverifyLoginData: MutableLiveData<FufeiCommonCheckLoginBean>
        get() = uverifyLoginBean

    /**
     * The token is sent to the server as received, and the resulting login bean is passed on
     * without being stored.
     */
    fun uverifyLogin(context: Context,token:String){
        FufeiCommonApiUtil.apiUverifyLogin(context, token, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val fufeiCommonCheckLoginBean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonCheckLoginBean::class.java)
                uverifyLoginBean.value = fufeiCommonCheckLoginBean
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "phoneLogin"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    /**
     * No LiveData carries the success response; only failures become visible, through errorEvent.
     */
    fun uverifyBindPhone(context: Context,token:String){
        FufeiCommonApiUtil.apiUverifyBindPhone(context, token, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                JSONObject(json)
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "uverifyPhoneNo"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    private val phoneLoginBean = MutableLiveData<FufeiCommonCheckLoginBean>()
    val phoneLoginData: MutableLiveData<FufeiCommonCheckLoginBean>
        get() = phoneLoginBean

    /**
     * The phone number and captcha go to the server together. The response is handled like the
     * other logins: parsed and posted, but not stored.
     */
    fun phoneLogin(context: Context,phone:String,captcha:String){
        FufeiCommonApiUtil.apiLoginPhone(context, phone, captcha, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val fufeiCommonCheckLoginBean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonCheckLoginBean::class.java)
                phoneLoginBean.value = fufeiCommonCheckLoginBean
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "phoneLogin"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    private val captchaBean = MutableLiveData<String>()
    val captchaData: MutableLiveData<String>
        get() = captchaBean
    /**
     * The raw response string is posted, so observers must parse it to learn whether the captcha
     * was sent.
     */
    fun sendCaptcha(context: Context,phone:String){
        FufeiCommonApiUtil.apiSendcaptcha(context, phone, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                captchaBean.value = json
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "sendCaptcha"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    /**
     * The result goes to weixinLoginBean, so it is observed through weixinLoginData, not a
     * LiveData of its own.
     */
    fun passwordLogin(context: Context,username:String,password:String){
        FufeiCommonApiUtil.apiUserLogin(context, username, password, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val fufeiCommonCheckLoginBean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonCheckLoginBean::class.java)
                weixinLoginBean.value = fufeiCommonCheckLoginBean
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "passwordLogin"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    private val agreementMessages = MutableLiveData<FufeiCommonSignBean>()
    /**
     * Overloaded: this form without arguments only returns the LiveData, while the form taking a
     * Context starts the request.
     */
    fun getAgreementMessages() : MutableLiveData<FufeiCommonSignBean> {
        return agreementMessages
    }
    fun getAgreementMessages(context: Context){
        FufeiCommonApiUtil.apiAgreementMessages(context, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val fufeiCommonSignBean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonSignBean::class.java)
                agreementMessages.value = fufeiCommonSignBean
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "uverifyPhoneNo"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }


    private val dingyueListBean = MutableLiveData<FufeiCommonDingyueBean>()
    fun getDingyueListBean() : MutableLiveData<FufeiCommonDingyueBean> {
        return dingyueListBean
    }

    /**
     * The parsed subscription list bean is posted without checking its response code.
     */
    fun getDingyueList(context: Context){
        FufeiCommonApiUtil.apiDingyueList(context, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val fufeiCommonDingyueBean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonDingyueBean::class.java)
                dingyueListBean.value = fufeiCommonDingyueBean
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "getDingyueList"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }

    private val cancelDingyueBean = MutableLiveData<Boolean>()
    fun getCancelDingyueBean() : MutableLiveData<Boolean> {
        return cancelDingyueBean
    }

    /**
     * A server reply with any code other than 200 sets false here rather than raising errorEvent.
     * Only a transport-level failure goes to errorEvent.
     */
    fun cancelDingyue(context: Context){
        FufeiCommonApiUtil.apiCancelDingyue(context, object :FufeiCommonHttpCallback{
            override fun success(json: String) {
                val bean = FufeiCommonGsonUtils.fromJson(json, FufeiCommonBaseBean::class.java)
                cancelDingyueBean.value = bean.code==200
            }

            override fun fail(error: String) {
                val bean = FufeiCommonHttpErrorBean()
                bean.methodName = "cancelDingyue"
                bean.error = error
                errorEvent.value = bean
            }
        })
    }
}
