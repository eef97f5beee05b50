/*
 * Holds everything the signup screen shows: each input is a Field pairing its text with an error
 * flag, plus loading, error, submit-button and country-picker flags. The initial value gives the
 * starting state.
 */
package com.telvifen.merchant.feature.signup

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt

data class SignupViewState(
    val isLoading: Boolean,
    val isInitialized: Boolean,
    val error: Error?,
    val email: Field.Email,
    val phoneNumber: Field.PhoneNumber,
    val phoneCountry: Field.PhoneCountry,
    val password: Field.Password,
    val passwordConfirmation: Field.PasswordConfirmation,
    val isSubmitButtonEnabled: Boolean,
    val isCountryPickerDialogVisible: Boolean
) {
    /**
     * Subclasses pass their own value and containsError to the base constructor, so code can read
     * any field through Field alone.
     */
    sealed class Field(open val value: String, open val containsError: Boolean) {
        data class Email(
            override val value: String,
            override val containsError: Boolean
        ) : Field(value, containsError)

        data class PhoneNumber(
            override val value: String,
            override val containsError: Boolean
        ) : Field(value, containsError)

        /**
         * containsError is always passed as false here, so the country field never reports an
         * error.
         */
        data class PhoneCountry(
            val countries: List<Country>,
            val selectedCountry: Country,
            override val value: String
        ) : Field(value, false)

        /**
         * containsError is derived: null or empty errors give false, while
         * listOf(Error.MinimumLength) gives true.
         */
        data class Password(
            override val value: String,
            val errors: List<Error>?
        ) : Field(value, errors?.isNotEmpty() ?: false) {
            enum class Error {
                MinimumLength,
                AlphaNumeric,
                SpecialChars
            }
        }

        data class PasswordConfirmation(
            override val value: String,
            override val containsError: Boolean
        ) : Field(value, containsError)
    }

    /**
     * Screen-level error, separate from Password.Error; General carries a message.
     */
    sealed class Error {
        data class General(val message: String) : Error()
        data object UserAlreadyRegistered : Error()
    }

    companion object {
        /**
         * Starts loading and not initialized, with empty fields, no countries, Egypt() selected
         * and submit disabled.
         */
        val initial = SignupViewState(
            isLoading = true,
            isInitialized = false,
            error = null,
            email = Field.Email(value = "", containsError = false),
            phoneNumber = Field.PhoneNumber(value = "", containsError = false),
            phoneCountry = Field.PhoneCountry(countries = listOf(), selectedCountry = Egypt(), value = ""),
            password = Field.Password(value = "", errors = null),
            passwordConfirmation = Field.PasswordConfirmation(value = "", containsError = false),
            isSubmitButtonEnabled = false,
            isCountryPickerDialogVisible = false
        )
    }
}
