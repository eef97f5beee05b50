/*
 * Serializable grouping of ApiAttribute entries under a free-form type string.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiAttributeSet(
    val type: String,
    val attributes: List<ApiAttribute>,
)
