package com.garnotra.create.app.http.bean

/**
 * Wrapper of every app API response: {"code": 200, "msg": "…", "data": …}.
 */
data class BaseBean<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
)
