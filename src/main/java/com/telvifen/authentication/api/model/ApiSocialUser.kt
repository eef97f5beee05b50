/*
 * Carries a social sign-in user, with its token, id and provider, through kotlinx.serialization.
 */
package com.telvifen.authentication.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ApiSocialUser(
    @Required val name: String = "",
    @Required val email: String = "",
    val token: String,
    val id: String,
    val provider: ApiSocialProvider
)
