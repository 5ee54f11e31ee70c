// Stands in for the maker's com.jess.statisticslib keep-alive/analytics setup (not published):
// records the configuration locally.
package com.jess.statisticslib.keepalive

import android.content.Context
import com.app.statistics.AppStatistics

object JkKeepAliveManager {
    @JvmStatic
    fun initTjConfig(context: Context, soft: String?, channel: String?) =
        AppStatistics.record(context, "keepalive/$soft/$channel")
}
