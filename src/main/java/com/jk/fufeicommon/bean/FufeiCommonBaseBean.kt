/*
 * Open base that supplies the Int code and String msg the response beans inherit; both default to
 * non-null values.
 */
package com.jk.fufeicommon.bean

open class FufeiCommonBaseBean {
    var code: Int = 0
    var msg: String = ""
}
