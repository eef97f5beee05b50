/*
 * Declares withdrawal failures as singleton Throwables nested in a sealed class they do not
 * extend, so callers match each object directly.
 */
package com.telvifen.merchant.withdrawals.domain.entity

sealed class WithdrawalException {
    object OtpExpired : Throwable()
    object WrongOtp : Throwable()
    object OtpAlreadyVerified : Throwable()
    object OtpLimitExceeded : Throwable()
    object InsufficientProfit : Throwable()
    object InvalidAmount : Throwable()
    object RequestsDisabled : Throwable()
    object WalletNotFound : Throwable()
    object Generic: Throwable()
}
