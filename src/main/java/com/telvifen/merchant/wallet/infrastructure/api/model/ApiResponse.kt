/*
 * Serializable generic wrapper that carries any response payload in a single data field.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val data: T
)
