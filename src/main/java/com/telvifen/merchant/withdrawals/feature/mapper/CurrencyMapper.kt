/*
 * Converts values between layers for the withdrawal feature. A nullable ISO 4217 code string
 * becomes a domain Currency, which can then become the withdrawal view state's own currency type.
 * Separately, a withdrawal method maps to the wallet payment type.
 */
package com.telvifen.merchant.withdrawals.feature.mapper

import com.telvifen.country.model.AED
import com.telvifen.country.model.CTM
import com.telvifen.country.model.Currency
import com.telvifen.country.model.EGP
import com.telvifen.country.model.IQD
import com.telvifen.country.model.SAR
import com.telvifen.country.model.USD
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType
import com.telvifen.merchant.withdrawals.feature.WithdrawalMethod
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewState

/**
 * Checks the six listed currencies in order by iso4217Code. A null or unknown code such as "XYZ"
 * falls back to EGP, so this never fails.
 */
fun String?.toCurrency(): Currency {
    return listOf(EGP, AED, SAR, USD, CTM, IQD).firstOrNull { it.iso4217Code == this } ?: EGP
}

/**
 * This when has no else branch, so adding a new Currency subtype stops compilation until a
 * matching branch is added here.
 */
fun Currency.toDisplayableCurrency(): WithdrawalViewState.Currency {
    return when (this) {
        is EGP -> WithdrawalViewState.Currency.EGP
        is AED -> WithdrawalViewState.Currency.AED
        is SAR -> WithdrawalViewState.Currency.SAR
        is USD -> WithdrawalViewState.Currency.USD
        is CTM -> WithdrawalViewState.Currency.CTM
        is IQD -> WithdrawalViewState.Currency.IQD
    }
}

/**
 * Only the four PhoneBased methods map to a payment type. Any other method throws a plain
 * Throwable, which a catch of Exception does not intercept.
 */
fun WithdrawalMethod.toWalletPaymentType() = when (this) {
    is WithdrawalMethod.PhoneBased.EtisalatCash -> WalletPaymentType.ETISALAT_CASH
    is WithdrawalMethod.PhoneBased.OrangeCash -> WalletPaymentType.ORANGE_CASH
    is WithdrawalMethod.PhoneBased.VodafoneCash -> WalletPaymentType.VODAFONE_CASH
    is WithdrawalMethod.PhoneBased.WePay -> WalletPaymentType.WE_PAY
    else -> throw Throwable("Deprecated withdrawal method")
}
