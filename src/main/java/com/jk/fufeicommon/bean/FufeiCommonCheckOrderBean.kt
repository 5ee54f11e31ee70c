/*
 * Order-check response with a nullable Data of date strings and Int plan, type and forever fields,
 * all defaulting to non-null values.
 */
package com.jk.fufeicommon.bean

class FufeiCommonCheckOrderBean : FufeiCommonBaseBean() {
    var data: Data? = null

    class Data {
        var end_date: String = ""
        var now_date: String = ""
        var plan_id: Int = 0
        var viptype: Int = 0
        var vipname: String = ""
        var forever: Int = 0
    }
}
