/*
 * Models each input on a withdrawal form as an immutable value paired with an InputState, so
 * screen state changes by swapping one field for a new copy. Each field starts from an Idle
 * instance given by getInitial and gets a new state from copyWithNewValue, which reruns that
 * field's own rule on the new value. Plain text fields use the non-empty rule in Text; others
 * override it or use a private regex or length check, and Disclaimer applies the same pattern to a
 * boolean. Callers can test isValid on each field to decide whether the form can be submitted.
 */
package com.telvifen.merchant.withdrawals.feature

import com.telvifen.country.model.Egypt
import com.telvifen.merchant.withdrawals.domain.entity.BankTransfer

sealed class WithdrawalField<out T>(open val inputState: InputState) {

    /**
     * Idle and Invalid both give false here, so an untouched field blocks submission even though
     * it shows no error.
     */
    val isValid get() = inputState == InputState.Valid

    sealed class Text(open val value: String, override val inputState: InputState) :
        WithdrawalField<String>(inputState) {
        /**
         * Default rule: any non-empty string is Valid, including one made only of spaces such as "
         * ". Fields whose copyWithNewValue calls this get the override when one exists, as in Iban
         * and SwiftNumber.
         */
        open fun getInputStateForNewValue(newValue: String): InputState =
            if (newValue.isNotEmpty()) InputState.Valid else InputState.Invalid
    }

    data class PhoneNumber(
        override val value: String,
        override val inputState: InputState
    ) : Text(value, inputState) {
        /**
         * Regex.matches needs the whole string to fit the Egypt pattern, not just a part of it;
         * the pattern is compiled again on every call.
         */
        private fun validity(newValue: String): InputState =
            if (Regex(Egypt().phoneRegex).matches(newValue)) InputState.Valid else InputState.Invalid

        fun copyWithNewValue(newValue: String): PhoneNumber =
            copy(value = newValue, inputState = validity(newValue))

        companion object {
            // One shared Idle instance is handed out; sharing works because the data class is
            // immutable and every change goes through copy.
            private val Initial = PhoneNumber("", InputState.Idle)
            fun getInitial() = Initial
        }
    }

    data class Otp(override val value: String, override val inputState: InputState) :
        Text(value, inputState) {
        /**
         * Only length is checked, e.g. "12" is Invalid while "123" and "1234" are Valid for an
         * OTP_LENGTH of 3; the characters themselves are not checked.
         */
        private fun validity(newValue: String): InputState =
            if (newValue.length >= OTP_LENGTH) InputState.Valid else InputState.Invalid

        fun copyWithNewValue(newValue: String): Otp =
            copy(value = newValue, inputState = validity(newValue))

        companion object {
            private val Initial = Otp("", InputState.Idle)
            fun getInitial() = Initial
        }
    }

    data class Amount(
        override val value: String, val minimum: String?,
        override val inputState: InputState
    ) :
        Text(value, inputState) {

        /**
         * Accepts any non-empty run of digits, commas and dots, e.g. "1,000.50"; minimum is not
         * consulted by this check.
         */
        private fun validity(newValue: String): InputState =
            if (Regex("^[\\d,.]+\$").matches(newValue)) InputState.Valid else InputState.Invalid

        /**
         * Input is normalised before validation: more than one character drops one leading zero
         * ("05" becomes "5"), empty input becomes "0" and so stays Valid, and a single character
         * is kept as typed.
         */
        fun copyWithNewValue(newValue: String): Amount {
            val value = when {
                newValue.length > 1 -> newValue.removePrefix("0")
                newValue.isEmpty() -> "0"
                else -> newValue
            }
            return copy(value = value, inputState = validity(value))
        }

        companion object {
            /**
             * Starts at "0" to match what an emptied field turns into; minimum is carried
             * unchanged through every copyWithNewValue.
             */
            fun getInitial(minimum: String? = null) = Amount("0", minimum, InputState.Idle)
        }
    }

    data class BeneficiaryName(
        override val value: String,
        override val inputState: InputState
    ) : Text(value, inputState) {
        fun copyWithNewValue(newValue: String): BeneficiaryName =
            copy(value = newValue, inputState = getInputStateForNewValue(newValue))

        companion object {
            private val Initial = BeneficiaryName("", InputState.Idle)
            fun getInitial() = Initial
        }
    }

    data class BankName(
        override val value: String,
        override val inputState: InputState
    ) : Text(value, inputState) {
        fun copyWithNewValue(newValue: String): BankName =
            copy(value = newValue, inputState = getInputStateForNewValue(newValue))

        companion object {
            private val Initial = BankName("", InputState.Idle)
            fun getInitial() = Initial
        }
    }

    data class BeneficiaryAddress(
        override val value: String,
        override val inputState: InputState
    ) : Text(value, inputState) {
        fun copyWithNewValue(newValue: String): BeneficiaryAddress =
            copy(value = newValue, inputState = getInputStateForNewValue(newValue))

        companion object {
            private val Initial = BeneficiaryAddress("", InputState.Idle)
            fun getInitial() = Initial
        }
    }

    data class BankAddress(
        override val value: String,
        override val inputState: InputState
    ) : Text(value, inputState) {
        fun copyWithNewValue(newValue: String): BankAddress =
            copy(value = newValue, inputState = getInputStateForNewValue(newValue))

        companion object {
            private val Initial = BankAddress("", InputState.Idle)
            fun getInitial() = Initial
        }
    }

    data class Iban(
        override val value: String,
        override val inputState: InputState
    ) : Text(value, inputState) {
        fun copyWithNewValue(newValue: String): Iban =
            copy(value = newValue, inputState = getInputStateForNewValue(newValue))

        /**
         * Because copyWithNewValue calls getInputStateForNewValue, this delegation to
         * BankTransfer.isIbanValid replaces the non-empty rule for IBANs.
         */
        override fun getInputStateForNewValue(newValue: String): InputState =
            when {
                BankTransfer.isIbanValid(newValue) -> InputState.Valid
                else -> InputState.Invalid
            }

        companion object {
            private val Initial = Iban("", InputState.Idle)
            fun getInitial() = Initial
        }
    }

    data class BeneficiaryEmail(
        override val value: String,
        override val inputState: InputState
    ) : Text(value, inputState) {
        private fun validity(newValue: String): InputState =
            if (Regex("^[a-zA-Z\\d.]+@[a-zA-Z\\d.]+\$").matches(newValue)) InputState.Valid else InputState.Invalid

        fun copyWithNewValue(newValue: String): BeneficiaryEmail =
            copy(value = newValue, inputState = validity(newValue))

        companion object {
            private val Initial = BeneficiaryEmail("", InputState.Idle)
            fun getInitial() = Initial
        }
    }

    data class BeneficiaryPhoneNumber(
        override val value: String,
        override val inputState: InputState
    ) : Text(value, inputState) {
        /**
         * Uses the inherited non-empty rule, not the Egypt regex that PhoneNumber applies.
         */
        fun copyWithNewValue(newValue: String): BeneficiaryPhoneNumber =
            copy(value = newValue, inputState = getInputStateForNewValue(newValue))

        companion object {
            private val Initial = BeneficiaryPhoneNumber("", InputState.Idle)
            fun getInitial() = Initial
        }
    }

    data class SwiftNumber(
        override val value: String,
        override val inputState: InputState
    ) : Text(value, inputState) {
        fun copyWithNewValue(newValue: String): SwiftNumber {
            return copy(value = newValue, inputState = getInputStateForNewValue(newValue))
        }

        /**
         * Same delegation pattern as Iban, with BankTransfer.isSwiftNumberValid deciding the
         * state.
         */
        override fun getInputStateForNewValue(newValue: String): InputState {
            return if (BankTransfer.isSwiftNumberValid(newValue)) {
                InputState.Valid
            } else {
                InputState.Invalid
            }
        }

        companion object {
            private val Initial = SwiftNumber("", InputState.Idle)
            fun getInitial() = Initial
        }
    }

    data class Disclaimer(
        val value: Boolean,
        val type: Type,
        override val inputState: InputState
    ) : WithdrawalField<Boolean>(inputState) {
        /**
         * A ticked box is Valid and an unticked one Invalid, so unticking after ticking shows as
         * an error rather than going back to Idle.
         */
        private fun getInputStateForNewValue(newValue: Boolean): InputState =
            if (newValue) InputState.Valid else InputState.Invalid

        fun copyWithNewValue(newValue: Boolean): Disclaimer =
            copy(value = newValue, inputState = getInputStateForNewValue(newValue))

        /**
         * Tells which disclaimer an instance stands for; copy keeps it, so only value and
         * inputState change when toggled.
         */
        enum class Type {
            TransferAndConversionFees, AmountWillBePaidInEGP
        }

        companion object {
            /**
             * Starts unticked and Idle, so isValid stays false until the user ticks it.
             */
            fun withType(type: Type) = Disclaimer(false, type, InputState.Idle)
        }
    }

    /**
     * Idle marks a field the user has not yet changed, keeping it apart from Invalid for display.
     */
    enum class InputState {
        Invalid, Idle, Valid
    }

    companion object {
        /**
         * Minimum OTP length read by Otp's validity check.
         */
        const val OTP_LENGTH = 3
    }
}
