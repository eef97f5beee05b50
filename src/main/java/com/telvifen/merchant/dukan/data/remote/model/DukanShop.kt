/*
 * Models a shop record that kotlinx.serialization decodes. Slug, url, name and state must be
 * present, while the checkout flag, contact info and integrations become null when they are
 * missing.
 */
package com.telvifen.merchant.dukan.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DukanShop(
    val slug: String,
    val url: String,
    val name: String,
    val state: State,
    val hasEmbeddedCheckoutEnabled: Boolean? = null,
    val contactInfo: ContactInfo? = null,
    val integrations: Integrations? = null,
) {
    @Serializable
    enum class State {
        /**
         * The wire values are upper-case names, which SerialName maps onto these constants.
         */
        @SerialName("ACTIVE")
        Active,

        @SerialName("INACTIVE")
        Inactive,

        @SerialName("PENDING")
        Pending,

        @SerialName("SUSPENDED")
        Suspended,
    }

    /**
     * A missing email or phone number decodes as an empty string, not null.
     */
    @Serializable
    data class ContactInfo(
        val email: String = "",
        val phoneNumber: String = "",
    )

    @Serializable
    data class Integrations(
        val tiktokPixel: Pixel
    ) {
        /**
         * When integrations is present, it must carry a pixel with an ids list.
         */
        @Serializable
        data class Pixel(val ids: List<String>)
    }
}
