/*
 * Holds the four profile fields sent in an update request, encoded with kotlinx.serialization.
 */
package com.telvifen.merchant.user.profile.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * phoneNumber is encoded and decoded under the key "phoneNum"; the other properties keep their own
 * names.
 */
@Serializable
data class ApiProfileUpdate(
    val email: String,
    val firstName: String,
    val lastName: String,
    @SerialName("phoneNum")
    val phoneNumber: String
)
