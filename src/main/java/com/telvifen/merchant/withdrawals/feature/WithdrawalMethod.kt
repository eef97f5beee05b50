/*
 * Models the input form for each way of withdrawing money as an immutable sealed hierarchy, where
 * each variant holds one WithdrawalField per input. Every edit goes through a
 * getUpdatedWithdrawalMethod overload. The overload matches the runtime type of the edited field,
 * builds the new field with that field's copyWithNewValue, and returns a data-class copy of the
 * variant with only that slot replaced. Callers must therefore keep the returned object rather
 * than the receiver. Text inputs and the Boolean disclaimer use separate overloads. Starting
 * states come from companion Initial values, or from getInitial for the international transfer,
 * whose amount is also checked against a minimum on every edit.
 */
package com.telvifen.merchant.withdrawals.feature

/**
 * Both constructor properties are open so that each variant can redeclare them as its own
 * data-class properties. Reading amount or otp through a WithdrawalMethod reference returns the
 * variant's value, so shared code can read these two fields without matching on the variant.
 */
sealed class WithdrawalMethod(open val amount: WithdrawalField.Amount, open val otp: WithdrawalField.Otp) {

    /**
     * Unlike the phone-based variants, it carries no disclaimer field, so it has no Boolean update
     * overload.
     */
    data class PayoneerTransfer(
        override val amount: WithdrawalField.Amount,
        val beneficiaryEmail: WithdrawalField.BeneficiaryEmail,
        override val otp: WithdrawalField.Otp
    ) : WithdrawalMethod(amount, otp) {
        companion object {
            /**
             * Built once when the companion is first initialized and shared by every read; the
             * update methods return copies instead of modifying it.
             */
            val Initial =
                PayoneerTransfer(
                    WithdrawalField.Amount.getInitial(),
                    WithdrawalField.BeneficiaryEmail.getInitial(),
                    WithdrawalField.Otp.getInitial()
                )
        }

        /**
         * copyWithNewValue is called on the field passed in, not the one stored here, so the
         * caller must pass the current field. Any field type this variant does not hold, for
         * example a PhoneNumber, falls to else and returns the same instance, so that edit is
         * silently dropped.
         */
        fun getUpdatedWithdrawalMethod(
            withdrawalField: WithdrawalField<String>,
            newValue: String
        ): PayoneerTransfer =
            when (withdrawalField) {
                is WithdrawalField.Amount -> copy(
                    amount = withdrawalField.copyWithNewValue(newValue)
                )
                is WithdrawalField.BeneficiaryEmail -> copy(
                    beneficiaryEmail = withdrawalField.copyWithNewValue(newValue)
                )
                is WithdrawalField.Otp -> copy(
                    otp = withdrawalField.copyWithNewValue(newValue)
                )
                else -> this
            }
    }

    /**
     * Groups the four phone-wallet variants, which share the same four fields and differ only in
     * type. The text update is declared separately on each subclass, while the disclaimer update
     * is abstract here so callers holding a PhoneBased can toggle it without matching on the
     * variant.
     */
    sealed class PhoneBased(
        override val amount: WithdrawalField.Amount,
        open val phoneNumber: WithdrawalField.PhoneNumber,
        open val disclaimer: WithdrawalField.Disclaimer,
        override val otp: WithdrawalField.Otp
    ) : WithdrawalMethod(amount, otp) {
        data class VodafoneCash(
            override val amount: WithdrawalField.Amount,
            override val phoneNumber: WithdrawalField.PhoneNumber,
            override val disclaimer: WithdrawalField.Disclaimer,
            override val otp: WithdrawalField.Otp
        ) : PhoneBased(amount, phoneNumber, disclaimer, otp) {
            companion object {
                /**
                 * Every phone-based variant starts with the disclaimer typed
                 * AmountWillBePaidInEGP, while amount, phone number and OTP use their defaults.
                 */
                val Initial =
                    VodafoneCash(
                        WithdrawalField.Amount.getInitial(),
                        WithdrawalField.PhoneNumber.getInitial(),
                        WithdrawalField.Disclaimer.withType(WithdrawalField.Disclaimer.Type.AmountWillBePaidInEGP),
                        WithdrawalField.Otp.getInitial()
                    )
            }

            /**
             * Replaces the disclaimer with newValue applied to the given field. The return type is
             * narrowed to VodafoneCash so callers keep the concrete variant.
             */
            override fun getUpdatedWithdrawalMethod(
                withdrawalField: WithdrawalField.Disclaimer,
                newValue: Boolean
            ): VodafoneCash =
                copy(disclaimer = withdrawalField.copyWithNewValue(newValue))

            /**
             * Same dispatch as the Payoneer update, with PhoneNumber in place of BeneficiaryEmail.
             * Any other field type returns this unchanged; disclaimer edits go through the Boolean
             * overload.
             */
            fun getUpdatedWithdrawalMethod(
                withdrawalField: WithdrawalField<String>,
                newValue: String
            ): VodafoneCash =
                when (withdrawalField) {
                    is WithdrawalField.Amount -> copy(
                        amount = withdrawalField.copyWithNewValue(newValue)
                    )
                    is WithdrawalField.PhoneNumber -> copy(
                        phoneNumber = withdrawalField.copyWithNewValue(newValue)
                    )
                    is WithdrawalField.Otp -> copy(
                        otp = withdrawalField.copyWithNewValue(newValue)
                    )
                    else -> this
                }
        }

        /**
         * Identical in shape and behavior to VodafoneCash; only the concrete type differs, which
         * is what lets callers tell the wallets apart.
         */
        data class OrangeCash(
            override val amount: WithdrawalField.Amount,
            override val phoneNumber: WithdrawalField.PhoneNumber,
            override val disclaimer: WithdrawalField.Disclaimer,
            override val otp: WithdrawalField.Otp
        ) : PhoneBased(amount, phoneNumber, disclaimer, otp) {

            companion object {
                val Initial =
                    OrangeCash(
                        WithdrawalField.Amount.getInitial(),
                        WithdrawalField.PhoneNumber.getInitial(),
                        WithdrawalField.Disclaimer.withType(WithdrawalField.Disclaimer.Type.AmountWillBePaidInEGP),
                        WithdrawalField.Otp.getInitial()
                    )
            }

            override fun getUpdatedWithdrawalMethod(
                withdrawalField: WithdrawalField.Disclaimer,
                newValue: Boolean
            ): OrangeCash =
                copy(disclaimer = withdrawalField.copyWithNewValue(newValue))

            /**
             * The amount is stored without the minimum check that the international transfer
             * applies, so its inputState is whatever copyWithNewValue leaves.
             */
            fun getUpdatedWithdrawalMethod(
                withdrawalField: WithdrawalField<String>,
                newValue: String
            ): OrangeCash =
                when (withdrawalField) {
                    is WithdrawalField.Amount -> copy(
                        amount = withdrawalField.copyWithNewValue(newValue)
                    )
                    is WithdrawalField.PhoneNumber -> copy(
                        phoneNumber = withdrawalField.copyWithNewValue(newValue)
                    )
                    is WithdrawalField.Otp -> copy(
                        otp = withdrawalField.copyWithNewValue(newValue)
                    )
                    else -> this
                }
        }

        /**
         * Another phone wallet with the same fields, initial state and update rules as
         * VodafoneCash.
         */
        data class EtisalatCash(
            override val amount: WithdrawalField.Amount,
            override val phoneNumber: WithdrawalField.PhoneNumber,
            override val disclaimer: WithdrawalField.Disclaimer,
            override val otp: WithdrawalField.Otp
        ) : PhoneBased(amount, phoneNumber, disclaimer, otp) {
            companion object {
                val Initial =
                    EtisalatCash(
                        WithdrawalField.Amount.getInitial(),
                        WithdrawalField.PhoneNumber.getInitial(),
                        WithdrawalField.Disclaimer.withType(WithdrawalField.Disclaimer.Type.AmountWillBePaidInEGP),
                        WithdrawalField.Otp.getInitial()
                    )
            }

            override fun getUpdatedWithdrawalMethod(
                withdrawalField: WithdrawalField.Disclaimer,
                newValue: Boolean
            ): EtisalatCash =
                copy(disclaimer = withdrawalField.copyWithNewValue(newValue))

            fun getUpdatedWithdrawalMethod(
                withdrawalField: WithdrawalField<String>,
                newValue: String
            ): EtisalatCash =
                when (withdrawalField) {
                    is WithdrawalField.Amount -> copy(
                        amount = withdrawalField.copyWithNewValue(newValue)
                    )
                    is WithdrawalField.PhoneNumber -> copy(
                        phoneNumber = withdrawalField.copyWithNewValue(newValue)
                    )
                    is WithdrawalField.Otp -> copy(
                        otp = withdrawalField.copyWithNewValue(newValue)
                    )
                    else -> this
                }
        }

        /**
         * Same as the other phone wallets. Adding a wallet means repeating the whole block,
         * because PhoneBased shares no field handling except the abstract disclaimer update.
         */
        data class WePay(
            override val amount: WithdrawalField.Amount,
            override val phoneNumber: WithdrawalField.PhoneNumber,
            override val disclaimer: WithdrawalField.Disclaimer,
            override val otp: WithdrawalField.Otp
        ) : PhoneBased(amount, phoneNumber, disclaimer, otp) {
            companion object {
                val Initial =
                    WePay(
                        WithdrawalField.Amount.getInitial(),
                        WithdrawalField.PhoneNumber.getInitial(),
                        WithdrawalField.Disclaimer.withType(WithdrawalField.Disclaimer.Type.AmountWillBePaidInEGP),
                        WithdrawalField.Otp.getInitial()
                    )
            }

            override fun getUpdatedWithdrawalMethod(
                withdrawalField: WithdrawalField.Disclaimer,
                newValue: Boolean
            ): WePay =
                copy(disclaimer = withdrawalField.copyWithNewValue(newValue))

            fun getUpdatedWithdrawalMethod(
                withdrawalField: WithdrawalField<String>,
                newValue: String
            ): WePay =
                when (withdrawalField) {
                    is WithdrawalField.Amount -> copy(
                        amount = withdrawalField.copyWithNewValue(newValue)
                    )
                    is WithdrawalField.PhoneNumber -> copy(
                        phoneNumber = withdrawalField.copyWithNewValue(newValue)
                    )
                    is WithdrawalField.Otp -> copy(
                        otp = withdrawalField.copyWithNewValue(newValue)
                    )
                    else -> this
                }
        }

        /**
         * Each subclass implements this with its own copy, since a data-class copy is not
         * available on the sealed parent.
         */
        abstract fun getUpdatedWithdrawalMethod(
            withdrawalField: WithdrawalField.Disclaimer,
            newValue: Boolean
        ): PhoneBased
    }

    /**
     * Holds the bank details for a cross-border transfer, and is the only variant here whose
     * amount is checked against a minimum.
     */
    data class InternationalBankTransfer(
        override val amount: WithdrawalField.Amount,
        val swiftCode: WithdrawalField.SwiftNumber,
        val bankName: WithdrawalField.BankName,
        val bankAddress: WithdrawalField.BankAddress,
        val beneficiaryName: WithdrawalField.BeneficiaryName,
        val beneficiaryAddress: WithdrawalField.BeneficiaryAddress,
        val beneficiaryPhoneNumber: WithdrawalField.BeneficiaryPhoneNumber,
        val iban: WithdrawalField.Iban,
        val disclaimer: WithdrawalField.Disclaimer,
        override val otp: WithdrawalField.Otp
    ) : WithdrawalMethod(amount, otp) {
        companion object {
            /**
             * A function rather than a shared value, because the amount's starting state depends
             * on minimumAmount. The minimum is a String here, while the update path takes it as a
             * Double. The disclaimer starts typed TransferAndConversionFees, and each call builds
             * a fresh instance.
             */
            fun getInitial(minimumAmount: String) =
                InternationalBankTransfer(
                    WithdrawalField.Amount.getInitial(minimumAmount),
                    WithdrawalField.SwiftNumber.getInitial(),
                    WithdrawalField.BankName.getInitial(),
                    WithdrawalField.BankAddress.getInitial(),
                    WithdrawalField.BeneficiaryName.getInitial(),
                    WithdrawalField.BeneficiaryAddress.getInitial(),
                    WithdrawalField.BeneficiaryPhoneNumber.getInitial(),
                    WithdrawalField.Iban.getInitial(),
                    WithdrawalField.Disclaimer.withType(WithdrawalField.Disclaimer.Type.TransferAndConversionFees),
                    WithdrawalField.Otp.getInitial()
                )
        }

        /**
         * The disclaimer is the only Boolean field, so this overload needs no dispatch.
         */
        fun getUpdatedWithdrawalMethod(
            withdrawalField: WithdrawalField.Disclaimer,
            newValue: Boolean
        ): InternationalBankTransfer =
            copy(disclaimer = withdrawalField.copyWithNewValue(newValue))

        /**
         * Callers must pass the current minimum on every text edit, even when the field is not the
         * amount, because the parameter is shared by all branches and only the Amount branch reads
         * it.
         */
        fun getUpdatedWithdrawalMethod(
            withdrawalField: WithdrawalField<String>,
            minimumAmount: Double,
            newValue: String
        ): InternationalBankTransfer =
            when (withdrawalField) {
                is WithdrawalField.Amount -> {
                    // The new text is stored first and then validated, so the inputState set by
                    // copyWithNewValue is overwritten by the result of amountValidity.
                    val amount = withdrawalField.copyWithNewValue(newValue)
                    // Example with minimumAmount 100.0: "150" becomes Valid, while "99" and
                    // "100.50" become Invalid, the last because the point fails isNumeric before
                    // any parsing.
                    copy(
                        amount = amount.copy(
                            inputState = amountValidity(minimumAmount, amount)
                        )
                    )
                }
                is WithdrawalField.SwiftNumber -> copy(
                    swiftCode = withdrawalField.copyWithNewValue(newValue)
                )
                is WithdrawalField.BankName -> copy(
                    bankName = withdrawalField.copyWithNewValue(newValue)
                )
                is WithdrawalField.BankAddress -> copy(
                    bankAddress = withdrawalField.copyWithNewValue(newValue)
                )
                is WithdrawalField.BeneficiaryName -> copy(
                    beneficiaryName = withdrawalField.copyWithNewValue(newValue)
                )
                is WithdrawalField.BeneficiaryAddress -> copy(
                    beneficiaryAddress = withdrawalField.copyWithNewValue(newValue)
                )
                is WithdrawalField.BeneficiaryPhoneNumber -> copy(
                    beneficiaryPhoneNumber = withdrawalField.copyWithNewValue(newValue)
                )
                is WithdrawalField.Iban -> copy(
                    iban = withdrawalField.copyWithNewValue(newValue)
                )
                is WithdrawalField.Otp -> copy(
                    otp = withdrawalField.copyWithNewValue(newValue)
                )
                else -> this
            }

        private fun amountValidity(
            minimumAmount: Double,
            amount: WithdrawalField.Amount
        ) =
            if (amount.value.isNumeric() && (amount.value.toDouble() >= minimumAmount)) {
                WithdrawalField.InputState.Valid
            } else WithdrawalField.InputState.Invalid

        /**
         * Only ASCII digit characters pass, so any decimal point, sign, space or separator makes the
         * amount Invalid. An empty string is rejected before all() runs, because all() on an empty
         * string returns true.
         */
        private fun String.isNumeric() = isNotEmpty() && all { it in '0'..'9' }
    }
}
