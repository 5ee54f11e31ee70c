/*
 * Covers the stored account state behind the login and VIP gates: what a login response writes,
 * what a 403 check clears, when VIP counts, and how a config JSON becomes plan and pay settings.
 * login builds a FufeiCommonCheckLoginBean from JSON with a given code and vip object, and vip
 * builds that object for a plan ID and a server time against a fixed expiry. The state is read and
 * written through FufeiCommonDataUtil with the application context, and an expired login is
 * reported as a sticky EventBus event.
 */
package com.jk.fufeicommon

import android.app.Application
import com.jk.fufeicommon.bean.FufeiCommonCheckLoginBean
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonGsonUtils
import com.jk.fufeicommon.utils.FufeiCommonLoginUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The stored account, VIP and pay state that the login and VIP gates read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FufeiCommonStateTest {
    private val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * vip is pasted in raw, so "null" gives a JSON null and a vip(...) string a nested object.
     */
    private fun login(code: Int, vip: String) = FufeiCommonGsonUtils.fromJson(
        """{"code":$code,"msg":"登录已过期","data":{"jwt":"jwt-1","user_id":7,"user_name":"138****0000","avatar":"",
        "notice_phone_no":"13800000000","vip":$vip,"historyVip":null}}""", FufeiCommonCheckLoginBean::class.java)

    /**
     * The expiry is fixed, so now decides: "2025-01-01 00:00:00" is before it and "2031-01-01
     * 00:00:00" after.
     */
    private fun vip(planId: Int, now: String) =
        """{"status":1,"plan_id":$planId,"now_date":"$now","expired_at":"2030-01-01 00:00:00","viptype":2,"vipname":"年度会员","forever":0}"""

    @After
    fun clear() = EventBus.getDefault().removeAllStickyEvents()

    @Test
    fun loginStoresAccountAndServerVipAndA403CheckLogsOut() {
        assertTrue(FufeiCommonLoginUtils.loginSuccess(ctx, login(200, vip(2, "2025-01-01 00:00:00")), true))
        assertEquals("jwt-1", FufeiCommonDataUtil.getJWT(ctx))
        // The numeric user_id 7 is stored and read back as the string "7".
        assertEquals("7", FufeiCommonDataUtil.getUserId(ctx))
        // Plan 2 with the server time before expiry counts as VIP.
        assertTrue(FufeiCommonDataUtil.isVip(ctx))
        assertEquals("2030-01-01 00:00:00", FufeiCommonDataUtil.getUserVIPEndDate(ctx))

        // A 403 response clears the stored account, so the JWT reads back as "".
        FufeiCommonHttpRequest().checkLoginUtil(ctx, login(403, "null"), false)
        assertEquals("", FufeiCommonDataUtil.getJWT(ctx))
        assertFalse(FufeiCommonDataUtil.isVip(ctx))
        val sticky = EventBus.getDefault().getStickyEvent(FufeiCommonEventMessage::class.java)
        // Sticky, so it can be read afterwards without a subscriber.
        assertEquals(FufeiCommonEventbusCode.LOGIN_OVERDUE, sticky.code)
    }

    @Test
    fun noVipWithoutAnActiveMembershipFromTheServer() {
        // Plan 4 is marked as a single purchase before the login that carries it.
        FufeiCommonDataUtil.saveSinglePayPlanIds(ctx, "4")
        assertTrue(FufeiCommonLoginUtils.loginSuccess(ctx, login(200, vip(4, "2025-01-01 00:00:00")), true))
        assertFalse("a single purchase is no membership", FufeiCommonDataUtil.isVip(ctx))
        // Server time 2031 is past the 2030 expiry.
        FufeiCommonLoginUtils.loginSuccess(ctx, login(200, vip(2, "2031-01-01 00:00:00")), true)
        assertFalse("expired", FufeiCommonDataUtil.isVip(ctx))
        // Code 400 makes loginSuccess report failure.
        assertFalse(FufeiCommonLoginUtils.loginSuccess(ctx, login(400, "null"), true))
    }

    @Test
    fun configIsStoredAsPlanAndPayState() {
        // custom_data.default is the object that getConfigData hands back as a string.
        val custom = """{"vip":"true","pay":"pay_new","payplan":{"time_limit":30,"plans":{"1":{"autorenew_dialog":1,"countdown":3}}}}"""
        val config = """{"settings":{"custom_data":{"default":$custom},"singlePay_planid":"4","filing_num":"京ICP备1号",
            "pay_new":{"pay_default":"1","pay_list":"1","xfxy_state":0,"time_limit_indexpay":true}},
            "plan_list":{"zh-Hans":[{"id":1,"name":"连续包月","price":1990,"first_month_price":990,"is_default":0},
            {"id":2,"name":"年度会员","price":9800,"is_default":1}]}}"""
        // The same config is both saved and given to a request; the asserts read from each.
        FufeiCommonDataUtil.saveConfigJson(ctx, config)
        val request = FufeiCommonHttpRequest()
        request.setConfig(ctx, config)

        assertEquals("true", org.json.JSONObject(request.getConfigData().value!!).getString("vip"))
        val plans = FufeiCommonDataUtil.getPlanList(ctx)
        // Prices keep the order of the zh-Hans plan array.
        assertEquals(listOf(1990, 9800), plans.map { it.price })
        assertEquals(1, plans[1].is_default())
        // pay "pay_new" switches on the new pay mode.
        assertTrue(FufeiCommonDataUtil.isNewPay(ctx))
        assertEquals("1", FufeiCommonDataUtil.getPayagency(ctx))
        assertEquals(listOf(4), FufeiCommonDataUtil.getSinglePayPlanIds(ctx))
        assertEquals(0, FufeiCommonDataUtil.getXufeixieyiState(ctx))
        assertTrue(FufeiCommonDataUtil.getTimeLimitIndexPay(ctx))
        assertFalse(FufeiCommonDataUtil.getTimeLimitIsOver(ctx))
        assertTrue(FufeiCommonDataUtil.showAutoRenewDialog(ctx, 1))
        // The countdown 3 comes back as 3000L, scaled by 1000.
        assertEquals(3000L, FufeiCommonDataUtil.getAutoRenewDialogCountdown(ctx, 1))
        // Plan 2 has no entry under payplan.plans, so no auto-renew dialog.
        assertFalse(FufeiCommonDataUtil.showAutoRenewDialog(ctx, 2))
    }
}
