/*
 * Formats date-times as Chinese-style text and counts the whole days between two yyyy-MM-dd
 * strings.
 */
package com.garnotra.create.app.util

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

object TimeUtil {

    fun format(time: LocalDateTime): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm:ss")
        return formatter.format(time)
    }

    fun daysBetweenTwoDays(date1: String, date2: String):String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val d1: Date? = sdf.parse(date1)
        val d2: Date? = sdf.parse(date2)

        val diff = Math.abs(d1!!.time - d2!!.time)
        // The absolute gap is divided by 86,400,000 ms and truncated, so a 36-hour gap gives "1"
        // and argument order does not matter.
        return (diff / (1000 * 60 * 60 * 24)).toString()
    }
}
