package com.rallalio.baselib.extend

import android.content.Context

// Apart from ContextExt.kt: same JVM signature as Context.getAppMetaData(key).
fun getAppMetaData(context: Context, key: String): String? = context.getAppMetaData(key)
