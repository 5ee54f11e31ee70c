/*
 * Response whose nullable Data carries a list of Agreements. The list defaults to empty, so absent
 * agreements iterate as zero items.
 */
package com.jk.fufeicommon.bean

class FufeiCommonDingyueBean : FufeiCommonBaseBean() {
    var data: Data? = null

    class Data {
        var agreements: List<Agreements> = emptyList()

        class Agreements {
            var period: Int = 0
            var period_type: String = ""
            var single_amount: Int = 0
            var status: String = ""
        }
    }
}
