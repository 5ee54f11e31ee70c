// Stands in for the maker's analytics SDK com.app.statistics (not published): nothing is sent,
// each event is counted locally in SharedPreferences "statistics" and logged.
package com.app.statistics

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

object AppStatistics {
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(app: Application, soft: String?, channel: String?, debug: Boolean, appId: String) {
        record(app, "init/$soft/$channel/$appId")
    }

    @JvmStatic
    fun statistics(context: Context, fatherNode: String, node: String) = record(context, "$fatherNode/$node")

    /** Counts the event; without any context seen yet it is only logged. */
    @JvmStatic
    fun record(context: Context?, event: String) {
        Log.d("statistics", event)
        val p = prefs ?: context?.applicationContext?.getSharedPreferences("statistics", Context.MODE_PRIVATE)?.also { prefs = it }
        p?.edit()?.putInt(event, p.getInt(event, 0) + 1)?.apply()
    }
}
