/*
 * Plain holder pairing a methodName with an error string; unlike the response beans, it does not
 * extend the base bean.
 */
package com.jk.fufeicommon.bean

class FufeiCommonHttpErrorBean {
    var methodName: String = ""
    var error: String = ""
}
