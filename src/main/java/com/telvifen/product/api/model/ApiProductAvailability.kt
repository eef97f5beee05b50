/*
 * Maps each product availability string in JSON to an enum constant through kotlinx.serialization.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiProductAvailability {
    /**
     * Decoding matches these SerialName strings, not the Kotlin constant names.
     */
    @SerialName("available")
    AVAILABLE,

    @SerialName("not_available")
    NOT_AVAILABLE,

    @SerialName("available_with_high_qty")
    AVAILABLE_WITH_HIGH_QTY,

    @SerialName("available_with_low_qty")
    AVAILABLE_WITH_LOW_QTY,

    @SerialName("available_for_preorder")
    AVAILABLE_FOR_PREORDER,

    @SerialName("draft")
    DRAFT,
}
