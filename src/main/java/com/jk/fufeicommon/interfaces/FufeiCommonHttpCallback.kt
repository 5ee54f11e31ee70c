/*
 * Reports the result of a server call: success gets the raw JSON body text, and fail gets an error
 * message.
 */
package com.jk.fufeicommon.interfaces

interface FufeiCommonHttpCallback {
    fun success(json: String)
    fun fail(error: String)
}
