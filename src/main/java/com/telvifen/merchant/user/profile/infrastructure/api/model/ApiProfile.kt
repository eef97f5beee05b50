/*
 * Maps a profile JSON payload for kotlinx.serialization, renaming some wire keys and filling
 * absent name, phone and picture fields with empty strings.
 */
package com.telvifen.merchant.user.profile.infrastructure.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults are required, so a payload missing one fails to decode; only phoneNumber
 * also accepts an explicit null.
 */
@Serializable
data class ApiProfile(
    @SerialName("TagerID")
    val id: Long,
    val email: String,
    val firstName: String = "",
    val lastName: String = "",
    @SerialName("phoneNum")
    val phoneNumber: String? = "",
    val username: String,
    @SerialName("profilePicture")
    val profilePictureUrl: String = "",
    val referralCode: String,
    val createdAt: String,
)
