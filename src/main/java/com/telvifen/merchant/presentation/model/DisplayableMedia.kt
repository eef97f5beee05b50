/*
 * Models media shown for a variant, either an image in four sizes or a single video URL.
 */
package com.telvifen.merchant.presentation.model

sealed class DisplayableMedia {
    data class Image(
        val original: String,
        val small: String,
        val medium: String,
        val large: String,
    ) : DisplayableMedia() {
        /**
         * Uses one URL for all four image sizes.
         */
        constructor(url: String) : this(
            url,
            url,
            url,
            url,
        )
    }

    data class Video(val url: String) : DisplayableMedia()
}
