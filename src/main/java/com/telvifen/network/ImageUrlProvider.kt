/*
 * Supplies the base URL for images, choosing between two constants based on BuildInfo.isDebug.
 */
package com.telvifen.network

import com.telvifen.merchant.utils.BuildInfo

class ImageUrlProvider(
    private val buildInfo: BuildInfo
) {
    /**
     * The getter reads isDebug on every access instead of caching the result.
     */
    val url: String get() {
        return if (buildInfo.isDebug) BASE_URL_DEV else BASE_URL_PROD
    }
}

private const val BASE_URL_DEV = "https://images.example/"
private const val BASE_URL_PROD = "https://images.example/"
