package com.jk.fufeicommon.update

/** The quiet update check of the main screen: only a newer version is shown. */
object UpdateMainManager {
    /**
     * Unlike UpdateManager.init, a failed check or an up-to-date answer shows nothing.
     */
    @JvmStatic
    fun init() = UpdateManager(false)
}
