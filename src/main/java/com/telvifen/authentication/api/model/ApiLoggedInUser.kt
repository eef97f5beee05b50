/*
 * Serializable user record whose id and businessId come from the "_id" and "TagerID" JSON keys,
 * while the other properties keep their own names.
 */
package com.telvifen.authentication.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiLoggedInUser(
    @SerialName("_id") val id: String,
    @SerialName("TagerID") val businessId: String,
    val firstName: String,
    val lastName: String,
    val username: String,
    val email: String,
    val features: List<String>,
)
