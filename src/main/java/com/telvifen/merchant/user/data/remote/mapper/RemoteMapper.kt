/*
 * Builds domain values from a profile-publish response: a token pair and a verification state.
 */
package com.telvifen.merchant.user.data.remote.mapper

import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.user.data.remote.response.PublishProfileResponse

class RemoteMapper  {

    /**
     * The refresh token is supplied by the caller; only the JWT is read from the response.
     */
    fun toToken(response: PublishProfileResponse, refreshToken: String): TokenInfo {
        return TokenInfo(response.jwtToken, refreshToken)
    }

    fun toVerificationState(response: PublishProfileResponse): VerificationState {
        return response.actualVerificationState.toDomain()
    }

}
