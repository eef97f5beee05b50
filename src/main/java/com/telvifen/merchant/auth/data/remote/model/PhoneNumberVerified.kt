/*
 * Result of a phone-number check: the new token pair plus the updated verification state.
 */
package com.telvifen.merchant.auth.data.remote.model

import com.telvifen.authtoken.model.TokenInfo
import com.telvifen.merchant.auth.domain.entity.VerificationState

data class PhoneNumberVerified(
    val token: TokenInfo,
    val state: VerificationState
)
