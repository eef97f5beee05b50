/*
 * Converts a client API failure into the exception callers should see, mapping known deactivation
 * error codes to domain exceptions.
 */
@file:JvmName("RemoteErrorKt")

package com.telvifen.merchant.user.data.remote.error

import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.user.data.remote.error.RemoteError.UserDeactivation
import com.telvifen.merchant.user.domain.UserRepository.UserDeactivationException

internal fun ApiException.Client.handleErrors(): Nothing {
    // Codes are matched as exact strings from RemoteError.UserDeactivation; any other code
    // rethrows this ApiException unchanged.
    val e: Throwable = when (errorCode) {
        UserDeactivation.ACCOUNT_ALREADY_DEACTIVATED -> UserDeactivationException.AccountAlreadyDeactivated
        UserDeactivation.WALLET_BALANCE_FOUND -> UserDeactivationException.WalletBalanceFound
        UserDeactivation.INVALID_PASSWORD -> UserDeactivationException.InvalidPassword
        else -> this
    }
    throw e
}
