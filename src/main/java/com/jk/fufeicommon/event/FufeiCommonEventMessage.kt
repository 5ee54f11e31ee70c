package com.jk.fufeicommon.event

/**
 * code is one of FufeiCommonEventbusCode. The type of data depends on the code, and data may be
 * null.
 */
class FufeiCommonEventMessage<T>(val code: Int, val data: T?)

/** Posted by the WeChat pay result screen; kept apart so general subscribers don't receive it. */
class FufeiCommonWeChatPayEventMessage<T>(val code: Int, val data: T?)
