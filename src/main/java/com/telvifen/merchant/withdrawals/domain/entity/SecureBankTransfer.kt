/*
 * Bank transfer data that reuses BankTransfer's nested beneficiary and bank types, plus an OTP
 * passcode and a check code.
 */
package com.telvifen.merchant.withdrawals.domain.entity

import com.telvifen.country.model.Currency

data class SecureBankTransfer(
    val amount: Double,
    val currency: Currency,
    val beneficiary: BankTransfer.Beneficiary,
    val beneficiaryBank: BankTransfer.BeneficiaryBank,
    val otpPasscode: String,
    val checkCode: String,
)
