/*
 * A lightweight variant record with its id, business id and attributes.
 */
package com.telvifen.product.domain.model

data class BaseVariant(
    val id: String,
    val businessId: String,
    val attributes: List<Attribute>,
)
