/*
 * Collects the withdrawal screen's display state in one immutable data class. A change is a new
 * instance made with the generated copy, starting from the companion's initial value.
 */
package com.telvifen.merchant.withdrawals.feature

import com.telvifen.merchant.user.model.User
import com.telvifen.merchant.wallet.domain.model.WithdrawalOtpCode

/**
 * Represents the UI state of the Withdrawal screen.
 */
data class WithdrawalViewState(
    val isSubmitButtonEnabled: Boolean,
    val isLoading: Boolean,
    val failure: WithdrawalError?,
    val isSuccessful: Boolean,
    val walletCurrency: Currency,
    val availableWithdrawalMethods: List<WithdrawalMethod>,
    val selectedWithdrawalMethod: WithdrawalMethod,
    val otpCode: WithdrawalOtpCode?,
    val withdrawalSecurityEnabled: Boolean = false,
    val user: User?,
    val remainingTimeToResend: Int
) {
    enum class Currency {
        EGP, SAR, AED, USD, CTM, IQD
    }

    /**
     * Separates validation, OTP and generic failures; a null failure in the state means no error
     * is set.
     */
    enum class WithdrawalError {
        InvalidIban,
        InvalidSwift,
        InvalidInput,
        InsufficientProfit,
        InvalidAmount,
        OtpLimitExceeded,
        OtpAlreadyVerified,
        OtpExpired,
        WrongOtp,
        Generic,
    }

    data class TimeSpan(
        val days: String,
        val hours: String,
        val minutes: String,
        val seconds: String
    )

    companion object {
        /**
         * Held in one value so the initial selected method is the same instance as the first entry
         * of the available list.
         */
        private val vodafoneCash = WithdrawalMethod.PhoneBased.VodafoneCash.Initial
        /**
         * Starts with submit disabled, no loading, error, user or OTP, EGP currency, four
         * phone-based methods and no resend countdown; withdrawalSecurityEnabled keeps its false
         * default.
         */
        val initial = WithdrawalViewState(
            isSubmitButtonEnabled = false,
            isLoading = false,
            failure = null,
            isSuccessful = false,
            walletCurrency = Currency.EGP,
            availableWithdrawalMethods = listOf(
                vodafoneCash,
                WithdrawalMethod.PhoneBased.OrangeCash.Initial,
                WithdrawalMethod.PhoneBased.EtisalatCash.Initial,
                WithdrawalMethod.PhoneBased.WePay.Initial
            ),
            selectedWithdrawalMethod = vodafoneCash,
            otpCode = null,
            user = null,
            remainingTimeToResend = 0
        )
    }
}
