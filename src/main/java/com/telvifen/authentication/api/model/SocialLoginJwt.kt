/*
 * Models a payload whose only content is a user object carrying two verification states, each
 * typed by its own response class.
 */
package com.telvifen.authentication.api.model

import com.telvifen.merchant.auth.data.remote.response.ApiActualVerificationState
import com.telvifen.merchant.user.data.remote.response.ApiVerificationState
import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginJwt(
    val user: User,
) {
    /**
     * Neither state has a default, so decoding fails when either is missing.
     */
    @Serializable
    data class User(
        val verificationState: ApiVerificationState,
        val actualVerificationState: ApiActualVerificationState,
    )
}
