/*
 * Runs the fetch on Dispatchers.IO and logs upstream errors through the handler. The result is
 * then collected in the caller's context, where the list is set.
 */
package com.garnotra.create.app.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class HotModelLoader(private val fragment: HomeFragment) {
    suspend fun load() {
        HotModelFetcher().fetch()
            .flowOn(Dispatchers.IO)
            .catch { HotModelErrorHandler(fragment).handle(it) }
            .collect(HotModelCollector(fragment))
    }
}
