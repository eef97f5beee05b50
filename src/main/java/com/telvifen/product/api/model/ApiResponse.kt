/*
 * Wraps a serializable payload of any type under one data field.
 */
package com.telvifen.product.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val data: T,
)
