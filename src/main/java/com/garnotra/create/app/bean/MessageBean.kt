/*
 * Holds a message's fixed role, editable content, RequestState and fold flag.
 */
package com.garnotra.create.app.bean

data class MessageBean(
    val role: String,
    var content: String,
    var state: RequestState,
    var isFold: Boolean
) {

}
