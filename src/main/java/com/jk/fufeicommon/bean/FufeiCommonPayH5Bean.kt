/*
 * Response with a nullable PayH5Data whose nested PayInfo is also nullable, so reaching pay_url
 * takes two null checks.
 */
package com.jk.fufeicommon.bean

class FufeiCommonPayH5Bean : FufeiCommonBaseBean() {
    var data: PayH5Data? = null

    class PayH5Data {
        var id: String = ""
        var payinfo: PayInfo? = null

        class PayInfo {
            var pay_url: String = ""
        }
    }
}
