/*
 * Maps withdrawal-screen values (currencies, withdrawal methods and disclaimer types) to Android
 * string resource ids, so the UI can turn view state into localized text. Each function is an
 * extension that uses an exhaustive `when` with no else branch, so the compiler requires every
 * case to be mapped.
 */
package com.telvifen.merchant.feature.withdrawals

import androidx.annotation.StringRes
import com.telvifen.merchant.R
import com.telvifen.merchant.withdrawals.feature.WithdrawalField
import com.telvifen.merchant.withdrawals.feature.WithdrawalMethod
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewState

@StringRes
internal fun WithdrawalViewState.Currency.stringResId(): Int {
    return when (this) {
        WithdrawalViewState.Currency.EGP -> R.string.withdrawal_egp
        WithdrawalViewState.Currency.SAR -> R.string.withdrawal_sar
        WithdrawalViewState.Currency.AED -> R.string.withdrawal_aed
        WithdrawalViewState.Currency.USD -> R.string.withdrawal_usd
        WithdrawalViewState.Currency.CTM -> R.string.withdrawal_ctm
        WithdrawalViewState.Currency.IQD -> R.string.withdrawal_iqd
    }
}

/**
 * Full-name counterpart of `stringResId`: each currency maps to its `_full` resource, and the
 * caller chooses the short or full form.
 */
@StringRes
internal fun WithdrawalViewState.Currency.longStringResId(): Int {
    return when (this) {
        WithdrawalViewState.Currency.EGP -> R.string.withdrawal_egp_full
        WithdrawalViewState.Currency.SAR -> R.string.withdrawal_sar_full
        WithdrawalViewState.Currency.AED -> R.string.withdrawal_aed_full
        WithdrawalViewState.Currency.USD -> R.string.withdrawal_usd_full
        WithdrawalViewState.Currency.CTM -> R.string.withdrawal_ctm_full
        WithdrawalViewState.Currency.IQD -> R.string.withdrawal_iqd_full
    }
}

/**
 * Matches by `is` checks, so any instance of a listed type maps to the same label regardless of
 * its properties.
 */
@StringRes
internal fun WithdrawalMethod.stringResId(): Int {
    return when (this) {
        is WithdrawalMethod.PhoneBased.VodafoneCash -> R.string.withdrawal_vodafone_cash
        is WithdrawalMethod.PhoneBased.EtisalatCash -> R.string.withdrawal_etisalat_cash
        is WithdrawalMethod.PhoneBased.OrangeCash -> R.string.withdrawal_orange_cash
        is WithdrawalMethod.PhoneBased.WePay -> R.string.withdrawal_we_pay

        is WithdrawalMethod.InternationalBankTransfer -> R.string.withdrawal_bank_transfer
        is WithdrawalMethod.PayoneerTransfer -> R.string.withdrawal_payoneer
    }
}

/**
 * Resolves a disclaimer type to the text shown for it.
 */
@StringRes
internal fun WithdrawalField.Disclaimer.Type.stringResId(): Int {
    return when (this) {
        WithdrawalField.Disclaimer.Type.TransferAndConversionFees ->
            R.string.withdrawal_transfer_and_conversion_fees

        WithdrawalField.Disclaimer.Type.AmountWillBePaidInEGP ->
            R.string.withdrawal_amount_will_be_paid_in_egp
    }
}
