package com.jk.fufeicommon.utils

import android.content.Context
import com.jk.fufeicommon.bean.FufeiCommonCheckLoginBean
import com.jk.fufeicommon.event.FufeiCommonEventBusUtils
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest

object FufeiCommonLoginUtils {
    /**
     * Stores a login answer (JWT, user, phone, and the VIP state by the same rules as the login
     * check) and posts LOGIN_SUCCESS. Returns false, with the server's message, when it is no login.
     */
    @JvmStatic
    fun loginSuccess(context: Context, bean: FufeiCommonCheckLoginBean?, isPostVipExpired: Boolean): Boolean {
        val data = bean?.data
        // A 200 code without a JWT is still a failure. An empty server msg falls back to the
        // default text.
        if (bean?.code != 200 || data == null || data.jwt.isEmpty()) {
            FufeiCommonToastUtil.toast(context, bean?.msg?.ifEmpty { null } ?: "登录失败，请稍后再试")
            return false
        }
        // a new account starts without the previous one's membership
        FufeiCommonDataUtil.setIsVip(context, false)
        // Must follow setIsVip(false), so the VIP state comes only from this answer.
        FufeiCommonHttpRequest().checkLoginUtil(context, bean, !isPostVipExpired)
        FufeiCommonDataUtil.saveUserId(context, data.user_id)
        FufeiCommonDataUtil.saveUserName(context, data.user_name)
        FufeiCommonDataUtil.saveUserAvatar(context, data.avatar)
        // Posted after every field is saved, so listeners read the new account.
        FufeiCommonEventBusUtils.post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.LOGIN_SUCCESS, null))
        FufeiCommonToastUtil.toast(context, "登录成功")
        return true
    }

    /** Signs the user out on this device: account and VIP state are cleared. */
    @JvmStatic
    fun logout(context: Context) {
        // Only the account and VIP keys are reset; config and pay settings stay.
        FufeiCommonDataUtil.saveJWT(context, "")
        FufeiCommonDataUtil.saveUserId(context, "")
        FufeiCommonDataUtil.saveUserName(context, "")
        FufeiCommonDataUtil.saveUserAvatar(context, "")
        FufeiCommonDataUtil.saveUserBindPhoneNo(context, "")
        FufeiCommonDataUtil.saveUserVipTypeName(context, "")
        FufeiCommonDataUtil.saveUserVIPEndDate(context, "")
        FufeiCommonDataUtil.saveUserVipExpired(context, false)
        FufeiCommonDataUtil.setIsVip(context, false)
    }
}
