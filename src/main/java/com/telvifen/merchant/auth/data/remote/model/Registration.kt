package com.telvifen.merchant.auth.data.remote.model

import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.merchant.auth.domain.entity.VerificationState

/**
 * Registration result: issued token, the account's verification state, and the user with both its
 * mongoId and telvifenId.
 */
data class Registration(
    val token: TokenInfo,
    val state: VerificationState,
    val user: User,
) {
    data class User(
        val mongoId: String,
        val telvifenId: String,
        val email: String,
        val username: String,
        val phoneNumber: String,
        val callingCode: String,
    )
}
