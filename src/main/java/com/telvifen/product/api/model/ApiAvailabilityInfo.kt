/*
 * Product availability as kotlinx-serializable data: an orderable flag, visibility read from the
 * JSON key "visibility", and optional stock details.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiAvailabilityInfo(
    val orderable: Boolean,
    @SerialName("visibility") val visibilityInfo: VisibilityInfo,
    val stockInfo: StockInfo? = null
) {
    @Serializable
    data class VisibilityInfo (
        val visible: Boolean,
        val expiresAt: String? = null
    )

    /**
     * Every field defaults to null, so stock JSON lacking any key still decodes.
     */
    @Serializable
    data class StockInfo (
        val remainingStock: Int? = null,
        val totalLockedStock: Int? = null,
        val expiresAt: String? = null
    )
}
