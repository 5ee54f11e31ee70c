/*
 * Loads one tab's documents. The fetch runs on Dispatchers.IO, the handler logs upstream errors,
 * and the collector sets rvWord in the caller's context.
 */
package com.garnotra.create.app.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class WordListLoader(private val tab: String, private val fragment: HomeFragment) {
    suspend fun load() {
        WordListFetcher(tab).fetch()
            .flowOn(Dispatchers.IO)
            .catch { WordListErrorHandler(fragment).handle(it) }
            .collect(WordListCollector(fragment))
    }
}
