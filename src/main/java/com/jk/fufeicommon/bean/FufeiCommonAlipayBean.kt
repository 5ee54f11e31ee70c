/*
 * Extends the base code/msg response with a nullable data block of three strings.
 */
package com.jk.fufeicommon.bean

class FufeiCommonAlipayBean : FufeiCommonBaseBean() {
    var data: Data? = null

    class Data {
        var id: String = ""
        var appSignUrl: String = ""
        var alipayApp: String = ""
    }
}
