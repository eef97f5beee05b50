/*
 * Serializable update body for a shop, with every property nullable and defaulting to null so
 * callers pass only what they set; nested types carry TikTok pixel ids.
 */
package com.telvifen.merchant.dukan.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class DukanShopUpdateRequest(
    val slug: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val state: DukanShop.State? = null,
    val hasEmbeddedCheckoutEnabled: Boolean? = null,
    val integrations: Integrations? = null,
) {
    @Serializable
    data class Integrations(
        val tiktokPixel: Pixel? = null,
    ) {
        /**
         * Unlike the other properties, ids has no default, so each Pixel must be built with a
         * list.
         */
        @Serializable
        data class Pixel(
            val ids: List<String>,
        )
    }
}
