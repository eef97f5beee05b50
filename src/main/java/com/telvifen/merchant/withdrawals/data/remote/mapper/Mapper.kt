/*
 * Maps withdrawal domain entities onto the request bodies that WithdrawalsApi posts. Each mapper
 * turns the currency into its ISO 4217 code. Bank transfer mappers unwrap the SWIFT code and IBAN
 * wrappers through .value. They also split the beneficiary's data between a beneficiary object and
 * a separate account object. The secure mappers build the same nested objects as the plain ones
 * and add the OTP passcode and check code.
 */
package com.telvifen.merchant.withdrawals.data.remote.mapper

import com.telvifen.merchant.withdrawals.data.remote.model.BankTransferApiRequest
import com.telvifen.merchant.withdrawals.data.remote.model.PayoneerApiRequest
import com.telvifen.merchant.withdrawals.data.remote.model.SecureBankTransferApiRequest
import com.telvifen.merchant.withdrawals.data.remote.model.SecurePayoneerApiRequest
import com.telvifen.merchant.withdrawals.domain.entity.BankTransfer
import com.telvifen.merchant.withdrawals.domain.entity.PayoneerTransfer
import com.telvifen.merchant.withdrawals.domain.entity.SecureBankTransfer
import com.telvifen.merchant.withdrawals.domain.entity.SecurePayoneerTransfer

/**
 * The beneficiary's IBAN goes into beneficiaryAccount, not beneficiary, and contactNumber is sent
 * under the phoneNumber field.
 */
internal fun BankTransfer.toApi(): BankTransferApiRequest =
    BankTransferApiRequest(
        currency = currency.iso4217Code,
        amount = amount,
        beneficiaryBank = BankTransferApiRequest.BeneficiaryBank(
            name = beneficiaryBank.name,
            address = beneficiaryBank.address,
            swiftCode = beneficiaryBank.swiftCode.value
        ),
        beneficiary = BankTransferApiRequest.Beneficiary(
            name = beneficiary.name,
            address = beneficiary.address,
            phoneNumber = beneficiary.contactNumber
        ),
        beneficiaryAccount = BankTransferApiRequest.BeneficiaryAccount(
            iban = beneficiary.iban.value
        )
    )

/**
 * Reuses the nested BankTransferApiRequest types, so any change to the plain bank mapping has to
 * be repeated here to keep both bodies alike.
 */
internal fun SecureBankTransfer.toApi(): SecureBankTransferApiRequest =
    SecureBankTransferApiRequest(
        currency = currency.iso4217Code,
        amount = amount,
        beneficiaryBank = BankTransferApiRequest.BeneficiaryBank(
            name = beneficiaryBank.name,
            address = beneficiaryBank.address,
            swiftCode = beneficiaryBank.swiftCode.value
        ),
        beneficiary = BankTransferApiRequest.Beneficiary(
            name = beneficiary.name,
            address = beneficiary.address,
            phoneNumber = beneficiary.contactNumber
        ),
        beneficiaryAccount = BankTransferApiRequest.BeneficiaryAccount(
            iban = beneficiary.iban.value
        ),
        otpPasscode = otpPasscode,
        checkCode = checkCode
    )

/**
 * Unlike the bank mappers, the amount is sent as text from its own toString, so its format follows
 * that type's toString output.
 */
internal fun PayoneerTransfer.toApi(): PayoneerApiRequest {
    return PayoneerApiRequest(
        currency = currency.iso4217Code,
        amount = amount.toString(),
        beneficiary = PayoneerApiRequest.Beneficiary(
            email = beneficiary.email
        )
    )
}

/**
 * Builds the same fields as the plain Payoneer mapping, reusing PayoneerApiRequest.Beneficiary,
 * then adds otpPasscode and checkCode unchanged.
 */
internal fun SecurePayoneerTransfer.toApi(): SecurePayoneerApiRequest {
    return SecurePayoneerApiRequest(
        currency = currency.iso4217Code,
        amount = amount.toString(),
        beneficiary = PayoneerApiRequest.Beneficiary(
            email = beneficiary.email
        ),
        otpPasscode = otpPasscode,
        checkCode = checkCode
    )
}
