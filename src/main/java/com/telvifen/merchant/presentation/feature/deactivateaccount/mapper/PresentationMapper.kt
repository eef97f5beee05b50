/*
 * Maps a failure from account deactivation to the error state the deactivation screen shows.
 */
package com.telvifen.merchant.presentation.feature.deactivateaccount.mapper

import com.telvifen.merchant.presentation.feature.deactivateaccount.DeactivateAccountViewState
import com.telvifen.merchant.user.domain.UserRepository.UserDeactivationException

/**
 * Three UserDeactivationException subtypes get their own error states; any other throwable becomes
 * General, carrying its message or an empty string when the message is null.
 */
internal fun Throwable.toPresentation(): DeactivateAccountViewState.Error = when (this) {
    is UserDeactivationException.InvalidPassword -> DeactivateAccountViewState.Error.InvalidPassword
    is UserDeactivationException.WalletBalanceFound -> DeactivateAccountViewState.Error.WalletBalanceFound
    is UserDeactivationException.AccountAlreadyDeactivated -> DeactivateAccountViewState.Error.AccountAlreadyDeactivated
    else -> DeactivateAccountViewState.Error.General(message ?: "")
}
