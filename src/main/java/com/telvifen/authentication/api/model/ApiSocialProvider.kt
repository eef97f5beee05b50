/*
 * Serializable enum of social providers, each carrying its own provider id.
 */
package com.telvifen.authentication.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiSocialProvider(private val providerId: String) {
    @SerialName("GOOGLE")
    Google("google");

    /**
     * Serialization writes the SerialName value, not this id string.
     */
    override fun toString() = providerId
}
