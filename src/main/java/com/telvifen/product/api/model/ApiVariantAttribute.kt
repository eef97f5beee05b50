/*
 * Serializable pairing of two strings, a type and its value, for one variant attribute.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiVariantAttribute(
    val type: String,
    val value: String,
)
