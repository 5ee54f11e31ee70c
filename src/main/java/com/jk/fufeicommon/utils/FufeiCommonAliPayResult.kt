package com.jk.fufeicommon.utils

/** The result map that Alipay's PayTask.payV2 returns. */
class FufeiCommonAliPayResult(rawResult: Map<String?, String?>?) {
    /**
     * A null map, or a missing key, reads as an empty string.
     */
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
    val memo: String = rawResult?.get("memo") ?: ""
}
