/*
 * One holiday with its name, month-day date and day-off flag.
 */
package com.garnotra.create.app.bean

data class FestivalDataBean(
    /**
     * "元旦"
     */
    val name: String,
    /**
     * "01-01"
     */
    val date: String,
    /**
     * true
     */
    val isOffDay: Boolean
)
