package com.telvifen.authentication.api.model

import kotlinx.serialization.Serializable

/**
 * Generic API response wrapper for JSON parsing.
 */
@Serializable
data class ApiResponse<T>(
    val data: T,
)
