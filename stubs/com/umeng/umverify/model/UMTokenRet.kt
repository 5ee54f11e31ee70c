// Stands in for the umeng one-tap sign-in SDK's result model (com.umeng.umverify, no registry
// serves it): the JSON the helper reports, {"code","msg","token"}.
package com.umeng.umverify.model

import org.json.JSONObject

class UMTokenRet(val code: String?, val msg: String?, val token: String?) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): UMTokenRet = JSONObject(json).run {
            UMTokenRet(optString("code"), optString("msg"), optString("token").ifEmpty { null })
        }
    }
}
