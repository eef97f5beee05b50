/*
 * Holds the details of a bank transfer. Its nested IBAN and SWIFT value types check their strings
 * when constructed and throw on a mismatch. The companion object looks up which currencies a
 * source wallet currency can pay out in.
 */
package com.telvifen.merchant.withdrawals.domain.entity

import com.telvifen.country.model.Currency

data class BankTransfer(
    val amount: Double,
    val currency: Currency,
    val beneficiary: Beneficiary,
    val beneficiaryBank: BeneficiaryBank
) {
    data class Beneficiary(
        val name: String,
        val address: String,
        val contactNumber: String,
        val iban: Iban,
    ) {
        data class Iban(val value: String) {
            data class InvalidIbanException(val iban: String) : Throwable("Invalid iban: $iban")

            /**
             * Construction throws for any value that fails isIbanValid, so every Iban instance
             * holds a matching string.
             */
            init {
                if (!isIbanValid(value)) {
                    throw InvalidIbanException(value)
                }
            }
        }
    }

    data class BeneficiaryBank(
        val name: String,
        val address: String,
        val swiftCode: SwiftCode
    ) {
        data class SwiftCode(val value: String) {
            data class InvalidSwiftCodeException(val swiftCode: String) : Throwable("Invalid swift code: $swiftCode")

            init {
                if (!isSwiftNumberValid(value)) {
                    throw InvalidSwiftCodeException(value)
                }
            }
        }
    }

    companion object {
        /**
         * Needs at least two characters: a letter first, then letters or digits, so "GB82" matches
         * and "1GB" does not.
         */
        fun isIbanValid(value: String): Boolean = "^[a-zA-Z]+[a-zA-Z\\d]+\$".toRegex().matches(value)
        /**
         * Accepts 8 or 11 characters: six letters, two letters or digits, then an optional three
         * letters or digits. "ABCDEF12" and "ABCDEF12XYZ" pass, while a 10-character code fails.
         */
        fun isSwiftNumberValid(value: String): Boolean = "^[a-zA-Z]{6}[a-zA-Z\\d]{2}([a-zA-Z\\d]{3})?\$".toRegex().matches(value)

        /**
         * Currencies missing from the map give an empty list, not null.
         */
        fun getCurrencyAvailabilitiesForCurrency(sourceWalletCurrency: Currency): List<Currency> =
            CurrencyAvailabilities[sourceWalletCurrency] ?: emptyList()
    }
}
