/*
 * Serializable envelope whose data field holds the response payload of type T.
 */
package com.telvifen.merchant.countries.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val data: T
)
