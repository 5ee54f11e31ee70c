/*
 * Unregisters from the default EventBus only when the subscriber is registered, so any object may
 * be passed.
 */
package com.rallalio.baselib.event

import org.greenrobot.eventbus.EventBus

object EventBusUtils {
    @JvmStatic
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }
}
