/*
 * Login-check response whose nullable Data holds account strings plus two nullable Vip records,
 * vip and historyVip, which share one shape.
 */
package com.jk.fufeicommon.bean

class FufeiCommonCheckLoginBean : FufeiCommonBaseBean() {
    var data: Data? = null

    class Data {
        var jwt: String = ""
        var user_id: String = ""
        var user_name: String = ""
        var avatar: String = ""
        var notice_phone_no: String = ""
        /**
         * vip and historyVip stay null when absent, so check them before reading status or dates.
         */
        var vip: Vip? = null
        var historyVip: Vip? = null
    }

    class Vip {
        var status: Int = 0
        var plan_id: Int = 0
        var now_date: String = ""
        var expired_at: String = ""
        var viptype: Int = 0
        var vipname: String = ""
        var forever: Int = 0
    }
}
