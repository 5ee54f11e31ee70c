package com.garnotra.create.app.glide

import com.bumptech.glide.load.model.GlideUrl

/**
 * Uses the URL without its "?sign" part as the cache key, so signed URLs of the same image share one cache entry.
 */
class CustomGlideUrl(private val mUrl: String) : GlideUrl(mUrl) {
    override fun getCacheKey(): String {
        return mUrl.deleteParameter()
    }

    /**
     * Everything from the first "?sign" on is dropped; a URL without "?sign" is returned unchanged
     * as the key.
     */
    private fun String.deleteParameter(): String {
        return split("?sign")[0]
    }

}
