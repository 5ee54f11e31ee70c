package com.garnotra.create.app.util

/**
 * The state of a load handed from a ViewModel to its screen: loading, then success (with its data
 * and whether the list is empty) or error (with its message).
 */
class DataStatus<T>(val status: Status, val data: T?, private val empty: Boolean?, val msg: String?) {
    enum class Status { LOADING, SUCCESS, ERROR }

    /**
     * Null unless the status is SUCCESS.
     */
    fun isEmpty(): Boolean? = empty

    companion object {
        fun <T> success(data: T?, isEmpty: Boolean) = DataStatus(Status.SUCCESS, data, isEmpty, null)

        /**
         * Error and loading carry no data and no emptiness flag; only error carries a message.
         */
        fun <T> error(msg: String) = DataStatus<T>(Status.ERROR, null, null, msg)

        fun <T> loading() = DataStatus<T>(Status.LOADING, null, null, null)
    }
}
