package com.telvifen.merchant.user.profile.infrastructure.api.model

import kotlinx.serialization.Serializable

// Generic Response wrapper from API
@Serializable
data class ApiResponse<T>(
    val data: T
)
