package com.telvifen.merchant.dukan.domain.entity

/**
 * Represents a Dukan shop.
 */
data class DukanShop(
    val url: String,
    val slug: String,
    val name: String,
    val contactEmail: String,
    val contactPhoneNumber: String,
    val state: State,
    val hasEmbeddedCheckoutEnabled: Boolean,
    val integrations: Integrations,
) {
    /**
     * The current state of the shop.
     */
    enum class State {
        /**
         * Declaration order fixes each constant's ordinal and compareTo result, so adding or
         * reordering constants changes those values for every caller that relies on them.
         */
        Active,
        Inactive,
        Pending,
        Suspended,
    }

    /**
     * Third-party integrations configured for the shop.
     */
    data class Integrations(
        val tiktokPixel: Pixel,
    ) {
        /**
         * TikTok pixel configuration.
         */
        data class Pixel(
            val ids: List<String>,
        )
    }
}
