package com.telvifen.authentication.api.model

import kotlinx.serialization.Serializable

/**
 * Request model for user sign-in API.
 */
@Serializable
data class ApiSigninUser(
    val password: String,
    val username: String,
)
