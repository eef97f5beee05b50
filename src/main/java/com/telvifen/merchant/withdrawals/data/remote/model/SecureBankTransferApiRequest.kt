package com.telvifen.merchant.withdrawals.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * API request model for secure bank transfer withdrawal
 * 
 * This model represents the request body sent to the backend API
 * for bank transfer withdrawals confirmed with an OTP passcode.
 */
@Serializable
data class SecureBankTransferApiRequest(
    @SerialName("currency")
    val currency: String,
    @SerialName("amount")
    val amount: Double,
    @SerialName("beneficiaryBank")
    val beneficiaryBank: BankTransferApiRequest.BeneficiaryBank,
    @SerialName("beneficiary")
    val beneficiary: BankTransferApiRequest.Beneficiary,
    @SerialName("beneficiaryAccount")
    val beneficiaryAccount: BankTransferApiRequest.BeneficiaryAccount,
    @SerialName("otpPasscode")
    val otpPasscode: String,
    @SerialName("checkCode")
    val checkCode: String
)
