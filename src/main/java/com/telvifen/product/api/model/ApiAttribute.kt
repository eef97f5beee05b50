/*
 * kotlinx.serialization model that carries one attribute, identified only by its name.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiAttribute(
    val name: String,
)
