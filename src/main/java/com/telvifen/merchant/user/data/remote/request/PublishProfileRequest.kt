/*
 * Holds profile fields in a kotlinx.serialization data class so they can be encoded.
 */
package com.telvifen.merchant.user.data.remote.request

import kotlinx.serialization.Serializable

/**
 * Only storeName may be left out, and it then defaults to null.
 */
@Serializable
data class PublishProfileRequest(
    val fullName: String,
    val nationality: String,
    val preferredCategories: List<String>,
    val gender: String,
    val age: String,
    val storeName: String? = null
)
