/*
 * Generic serializable wrapper whose payload is read from the "data" key.
 */
package com.telvifen.merchant.announcement.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(val data: T)
