/*
 * Serializable wallet login body with a username and a password.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless username is present in the input, despite its default value.
 */
@Serializable
data class ApiAuthWalletRequest(
    @Required
    val username: String = "",
    val password: String
)
