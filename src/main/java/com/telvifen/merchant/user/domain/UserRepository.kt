/*
 * Declares the user operations the domain needs: submitting a profile, which returns a
 * verification state, and requesting account deactivation with or without a password.
 */
package com.telvifen.merchant.user.domain

import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.user.domain.entity.User

interface UserRepository {
    /**
     * Sealed, so callers can match each deactivation failure exhaustively.
     */
    sealed class UserDeactivationException : IllegalStateException() {
        object InvalidPassword : UserDeactivationException()
        object WalletBalanceFound : UserDeactivationException()
        object AccountAlreadyDeactivated : UserDeactivationException()
    }

    suspend fun submitProfile(profile: User.Profile): VerificationState
    suspend fun requestAccountDeactivation()
    suspend fun requestAccountDeactivation(password: String)
}
