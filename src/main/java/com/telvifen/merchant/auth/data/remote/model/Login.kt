/*
 * Bundles what RemoteMapper builds from a LoginResponse: the token pair, the user profile and the
 * verification state, with a missing calling code stored as an empty string.
 */
package com.telvifen.merchant.auth.data.remote.model

import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.merchant.auth.domain.entity.VerificationState

data class Login(
    val token: TokenInfo,
    val user: User,
    val verificationState: VerificationState
) {

    data class User(
        val mongoId: String,
        val telvifenId: String,
        val username: String,
        val email: String,
        val features: List<String>,
        val phoneNumber: String,
        val callingCode: String
    )
}
