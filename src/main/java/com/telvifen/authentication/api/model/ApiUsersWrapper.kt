/*
 * Wraps a login response: the JSON key data maps to authToken, and user maps to apiLoggedInUser.
 */
package com.telvifen.authentication.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only user must be present; a missing data gives a null authToken, and a missing refreshToken
 * gives an empty one.
 */
@Serializable
data class ApiUsersWrapper(
    @SerialName(
        "data"
    ) val authToken: String? = null,
    val refreshToken: String = "",
    @SerialName("user") val apiLoggedInUser: ApiLoggedInUser
)
