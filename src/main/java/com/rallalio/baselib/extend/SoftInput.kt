package com.rallalio.baselib.extend

/** A global switch screens set before adjusting their window to the soft keyboard themselves. */
object SoftInput {
    /**
     * Volatile so a change made on one thread is seen on others.
     */
    @Volatile
    var isCompatMode = false
        /**
         * Writes go through setSoftInputCompatMode, which Java calls as a static.
         */
        private set

    @JvmStatic
    fun setSoftInputCompatMode(enabled: Boolean) {
        isCompatMode = enabled
    }
}
