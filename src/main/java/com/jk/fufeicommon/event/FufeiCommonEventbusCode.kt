package com.jk.fufeicommon.event

/**
 * Integer codes carried in FufeiCommonEventMessage.code. Senders and subscribers switch on these
 * values, so each one must stay distinct and unchanged.
 */
object FufeiCommonEventbusCode {
    const val LOGIN = 1
    const val LOGIN_CANCEL = 2
    const val LOGIN_ERROR = 3
    const val LOGIN_SUCCESS = 4
    const val LOGIN_OVERDUE = 5
    const val BIND_PHONE_SUCCESS = 6
    const val PAY_SUCCESS = 7
    const val PAY_WECHAT_SUCCESS = 8
    const val PAY_WECHAT_FAIL = 9
    const val PAY_WECHAT_CANCEL = 10
    const val VIP_EXPIRED = 11
    const val MINE_BACK = 12
    const val MINE_GOVIP = 13
    const val MINE_BUTTON_CLICK = 14
}
