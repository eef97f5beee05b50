/*
 * Holds wallet error codes as compile-time string constants: numbered withdrawal codes plus
 * word-based one-time-password codes.
 */
package com.telvifen.merchant.wallet.infrastructure

object ResponseError {
    /**
     * The four withdrawal codes share one prefix with a numeric suffix.
     */
    const val InsufficientProfit = "withdrawals-0001"
    const val InvalidAmount = "withdrawals-0002"
    const val WalletNotFound = "withdrawals-0003"
    const val RequestsDisabled = "withdrawals-0004"
    const val OtpExpired = "otp_expired"
    const val WrongOtp = "wrong_otp"
    const val OtpAlreadyVerified = "otp_already_verified"
    const val OtpLimitExceeded = "otp_rate_limit_exceeded"
}
