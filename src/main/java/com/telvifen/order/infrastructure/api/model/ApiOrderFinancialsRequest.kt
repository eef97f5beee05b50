/*
 * Serializable request body listing products and a country; province is optional and defaults to
 * null.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiOrderFinancialsRequest(
    val products: List<ApiOrderableProduct>,

    val country: String,

    val province: String? = null,
) {
    companion object
}
