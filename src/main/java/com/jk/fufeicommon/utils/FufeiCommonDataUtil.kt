/*
 * Keeps the library's account, VIP, config and pay-plan state as typed getters and setters over
 * one private preferences file. Every write goes through put, which picks the typed setter from
 * the value's runtime type and saves asynchronously with apply. Pay-plan lookups parse the stored
 * JSON again on every call and fall back to an empty object, so a missing or malformed config
 * gives each option its default instead of an exception. The time-limited offers combine one
 * stored start time with minute durations read from that config.
 */
package com.jk.fufeicommon.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import org.json.JSONObject

/**
 * The library's stored state: account, VIP, config and pay settings. The VIP fields are written
 * only from server answers (login/check-login/check-order) and the SDK pay result.
 * The pay-plan config (custom_data.payplan) reads:
 * {"time_limit": minutes, "indexpay_time_limit": minutes,
 *  "plans": {"<planId>": {"autorenew_dialog": 0|1, "dialog_type": 0|1|2, "countdown": seconds, "bind_phone": 0|1}}}
 */
object FufeiCommonDataUtil {
    /**
     * Every accessor here reads and writes this same file, fetched through the application
     * context.
     */
    private fun sp(c: Context): SharedPreferences =
        c.applicationContext.getSharedPreferences("fufeicommon_data", Context.MODE_PRIVATE)

    /**
     * The ?: def means callers always get a String; a key never saved returns def, which is empty
     * unless given.
     */
    private fun str(c: Context, key: String, def: String = "") = sp(c).getString(key, def) ?: def
    /**
     * Boolean, Int and Long keep their types; any other value is stored as its string form, and
     * null is stored as "". A Float or Double therefore reads back only through str.
     */
    private fun put(c: Context, key: String, v: Any?) = sp(c).edit().apply {
        when (v) {
            is Boolean -> putBoolean(key, v)
            is Int -> putInt(key, v)
            is Long -> putLong(key, v)
            else -> putString(key, v?.toString() ?: "")
        }
    }.apply()

    // account
    @JvmStatic fun getJWT(c: Context) = str(c, "jwt")
    @JvmStatic fun saveJWT(c: Context, v: String) = put(c, "jwt", v)
    @JvmStatic fun getUserId(c: Context) = str(c, "userId")
    @JvmStatic fun saveUserId(c: Context, v: String) = put(c, "userId", v)
    @JvmStatic fun getUserName(c: Context) = str(c, "userName")
    @JvmStatic fun saveUserName(c: Context, v: String) = put(c, "userName", v)
    @JvmStatic fun getUserAvatar(c: Context) = str(c, "userAvatar")
    @JvmStatic fun saveUserAvatar(c: Context, v: String) = put(c, "userAvatar", v)
    @JvmStatic fun getUserBindPhoneNo(c: Context) = str(c, "bindPhoneNo")
    @JvmStatic fun saveUserBindPhoneNo(c: Context, v: String) = put(c, "bindPhoneNo", v)

    // VIP
    @JvmStatic fun isVip(c: Context) = sp(c).getBoolean("isVip", false)
    @JvmStatic fun setIsVip(c: Context, v: Boolean) = put(c, "isVip", v)
    @JvmStatic fun saveUserVipType(c: Context, v: Int) = put(c, "vipType", v)
    @JvmStatic fun getUserVipTypeName(c: Context) = str(c, "vipTypeName")
    @JvmStatic fun saveUserVipTypeName(c: Context, v: String) = put(c, "vipTypeName", v)
    /** "forever" for a lifetime membership. */
    @JvmStatic fun getUserVIPEndDate(c: Context) = str(c, "vipEndDate")
    @JvmStatic fun saveUserVIPEndDate(c: Context, v: String) = put(c, "vipEndDate", v)
    @JvmStatic fun getUserVipExpired(c: Context) = sp(c).getBoolean("vipExpired", false)
    @JvmStatic fun saveUserVipExpired(c: Context, v: Boolean) = put(c, "vipExpired", v)
    /** A renewing user is one whose membership has lapsed. */
    @JvmStatic fun getUserIsRenew(c: Context) = getUserVipExpired(c)

    // config
    @JvmStatic fun getConfigJson(c: Context) = str(c, "configJson")
    @JvmStatic fun saveConfigJson(c: Context, v: String) = put(c, "configJson", v)
    @JvmStatic fun savePayType(c: Context, v: String) = put(c, "payType", v)
    /**
     * Any other payType, an unset one included, counts as not new.
     */
    @JvmStatic fun isNewPay(c: Context) = str(c, "payType") == "pay_new"
    /**
     * Reads "0" until a value is saved.
     */
    @JvmStatic fun getPayagency(c: Context) = str(c, "payagency", "0")
    @JvmStatic fun savePayagency(c: Context, v: String) = put(c, "payagency", v)
    /**
     * Reads "0,1" until a value is saved.
     */
    @JvmStatic fun getPayagency2(c: Context) = str(c, "payagency2", "0,1")
    @JvmStatic fun savePayagency2(c: Context, v: String) = put(c, "payagency2", v)
    /**
     * Reads 1 until a value is saved.
     */
    @JvmStatic fun getXufeixieyiState(c: Context) = sp(c).getInt("xfxyState", 1)
    @JvmStatic fun saveXufeixieyiState(c: Context, v: Int) = put(c, "xfxyState", v)
    @JvmStatic fun getQidian(c: Context) = str(c, "qidian")
    @JvmStatic fun saveQidian(c: Context, v: String) = put(c, "qidian", v)
    @JvmStatic fun getFilingNum(c: Context) = str(c, "filingNum")
    @JvmStatic fun saveFilingNum(c: Context, v: String) = put(c, "filingNum", v)
    @JvmStatic fun saveRedpacketJson(c: Context, v: String) = put(c, "redpacketJson", v)
    /**
     * Saved as a comma-separated string; blank or non-numeric entries are dropped on read, so "12,
     * x,13" gives [12, 13] and an unset value gives an empty list.
     */
    @JvmStatic fun saveSinglePayPlanIds(c: Context, v: String) = put(c, "singlePayPlanIds", v)
    /** Plans bought once (not a membership); stored as "12,13". */
    @JvmStatic fun getSinglePayPlanIds(c: Context): List<Int> =
        str(c, "singlePayPlanIds").split(",").mapNotNull { it.trim().toIntOrNull() }
    @JvmStatic fun isShowRenewPage(c: Context) = sp(c).getBoolean("showRenewPage", false)
    @JvmStatic fun saveIsShowRenewPage(c: Context, v: Boolean) = put(c, "showRenewPage", v)
    /**
     * Reads -1 until a value is saved.
     */
    @JvmStatic fun getHuaweiIsEnvReady(c: Context) = sp(c).getInt("huaweiEnvReady", -1)
    @JvmStatic fun saveHuaweiIsEnvReady(c: Context, v: Int) = put(c, "huaweiEnvReady", v)

    @JvmStatic
    fun getPlanList(c: Context): MutableList<FufeiCommonPlanBean.PlanData> = try {
        // Takes the text of the zh-Hans entry under plan_list in the saved config and hands it to
        // Gson as a list of plans.
        val plans = JSONObject(getConfigJson(c)).getJSONObject("plan_list").getString("zh-Hans")
        FufeiCommonGsonUtils.fromJson(plans, object : TypeToken<MutableList<FufeiCommonPlanBean.PlanData>>() {}.type)
    } catch (e: Exception) {
        mutableListOf()
    }

    // time-limited offers
    @JvmStatic fun getTimeLimitStartTime(c: Context) = sp(c).getLong("timeLimitStart", 0L)
    /**
     * Records the current time as the start; both offer windows below measure from it, so each
     * call restarts both.
     */
    @JvmStatic fun saveTimeLimitStartTime(c: Context) = put(c, "timeLimitStart", System.currentTimeMillis())
    @JvmStatic fun getTimeLimitIndexPay(c: Context) = sp(c).getBoolean("timeLimitIndexPay", false)
    @JvmStatic fun saveTimeLimitIndexPay(c: Context, v: Boolean) = put(c, "timeLimitIndexPay", v)
    /**
     * Converts payplan's time_limit from minutes to milliseconds: 30 gives 1,800,000. A missing
     * key gives 0.
     */
    @JvmStatic fun getTimeLimitDuration(c: Context) = payPlan(c).optLong("time_limit") * 60_000L
    /**
     * With no saved start the time is 0, so start plus duration lies far in the past and the offer
     * reads as over. With a start saved and time_limit 30, it stays open for 30 minutes.
     */
    @JvmStatic fun getTimeLimitIsOver(c: Context) =
        System.currentTimeMillis() >= getTimeLimitStartTime(c) + getTimeLimitDuration(c)
    /**
     * Measures from the same start time as the other window, but uses its own minute count.
     */
    @JvmStatic fun getIndexPayTimeLimitDuration(c: Context) = payPlan(c).optLong("indexpay_time_limit") * 60_000L
    @JvmStatic fun getIndexPayTimeLimitIsOver(c: Context) =
        System.currentTimeMillis() >= getTimeLimitStartTime(c) + getIndexPayTimeLimitDuration(c)

    // per-plan pay settings
    @JvmStatic fun savePayPlanConfig(c: Context, v: String) = put(c, "payPlanConfig", v)
    /**
     * An unset value (empty string) or malformed JSON gives an empty object, so every opt lookup
     * below falls to its default.
     */
    private fun payPlan(c: Context) = try { JSONObject(str(c, "payPlanConfig")) } catch (e: Exception) { JSONObject() }
    /**
     * Plan ids are looked up as string keys, so plan 12 reads plans["12"]. A missing plans object
     * or entry gives an empty object.
     */
    private fun plan(c: Context, planId: Int) = payPlan(c).optJSONObject("plans")?.optJSONObject(planId.toString()) ?: JSONObject()
    /**
     * Only an explicit 1 shows the dialog; 0 or a missing key does not.
     */
    @JvmStatic fun showAutoRenewDialog(c: Context, planId: Int) = plan(c, planId).optInt("autorenew_dialog") == 1
    /**
     * Falls back to 1 when the plan sets no dialog_type.
     */
    @JvmStatic fun getAutoRenewDialogType(c: Context, planId: Int) = plan(c, planId).optInt("dialog_type", 1)
    /**
     * Converts seconds to milliseconds: the default 5 gives 5000.
     */
    @JvmStatic fun getAutoRenewDialogCountdown(c: Context, planId: Int) = plan(c, planId).optLong("countdown", 5) * 1000L
    /**
     * Only an explicit 1 counts; 0 or a missing key does not.
     */
    @JvmStatic fun isBindPhone(c: Context, planId: Int) = plan(c, planId).optInt("bind_phone") == 1
}
