package com.telvifen.merchant.data.webview.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without "_id", "telvifenId" or "token"; other absent keys fall back to their
 * defaults.
 */
@Serializable
data class UserLocalStorage(
    @SerialName("_id")
    val userMongoId: String,
    val telvifenId: String,
    val email: String = "",
    val username: String = "",
    val features: List<String> = emptyList(),
    @SerialName("token")
    val jwtToken: String,
    val selectedMarket: String = "SAU",
    val stores: List<String> = emptyList(),
    val phoneNumber: String = "",
    val fullName: String = "",
    val callingCode: String? = null,
)
