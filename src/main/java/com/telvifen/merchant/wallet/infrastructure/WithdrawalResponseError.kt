/*
 * Turns an ApiException from a withdrawal call into a WithdrawalException and throws it. Only
 * client errors are inspected by their errorCode. Unknown codes and all other ApiException kinds
 * become Generic. The Nothing return type lets callers end a catch block with this call.
 */
package com.telvifen.merchant.wallet.infrastructure

import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.withdrawals.domain.entity.WithdrawalException

@Suppress("ThrowUnusedExpression")
fun handleErrorByCode(cause: ApiException): Nothing {
    throw when (cause) {
        is ApiException.Client -> {
            // Codes must match exactly, so "withdrawals-0002" maps to InvalidAmount while any
            // other spelling falls to Generic.
            when (cause.errorCode) {
                "withdrawals-0004" -> WithdrawalException.RequestsDisabled
                "withdrawals-0001" -> WithdrawalException.InsufficientProfit
                "withdrawals-0002" -> WithdrawalException.InvalidAmount
                "withdrawals-0003" -> WithdrawalException.WalletNotFound
                "wrong_otp" -> WithdrawalException.WrongOtp
                "otp_expired" -> WithdrawalException.OtpExpired
                "otp_rate_limit_exceeded" -> WithdrawalException.OtpLimitExceeded
                "otp_already_verified" -> WithdrawalException.OtpAlreadyVerified
                else -> WithdrawalException.Generic
            }
        }
        else -> WithdrawalException.Generic
    }
}
