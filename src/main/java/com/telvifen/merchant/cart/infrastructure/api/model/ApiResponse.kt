/*
 * Serializable wrapper that carries a payload of any type T in its single data field.
 */
package com.telvifen.merchant.cart.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(val data: T)
