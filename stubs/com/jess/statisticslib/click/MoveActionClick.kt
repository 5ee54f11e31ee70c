// Stands in for the maker's com.jess.statisticslib click reporting (not published): events are
// recorded locally through AppStatistics.
package com.jess.statisticslib.click

import android.content.Context
import com.app.statistics.AppStatistics

class MoveActionClick private constructor() {
    fun advertClick(context: Context, type: String, value: String, code: String) =
        AppStatistics.record(context, "advert/$type/$value/$code")

    fun postLogin(way: String) = AppStatistics.record(null, "login/$way")

    companion object {
        private val instance = MoveActionClick()

        @JvmStatic
        fun getInstance() = instance
    }
}
