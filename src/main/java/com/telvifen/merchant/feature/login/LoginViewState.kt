/*
 * Holds one immutable snapshot of the login screen: loading flag, optional error, which entry mode
 * is shown, the phone, email and password inputs, and flags for the country dialog and a completed
 * password reset. Field and Error are nested sealed types, so state consumers can match them
 * exhaustively. Initial supplies the starting snapshot.
 */
package com.telvifen.merchant.feature.login

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt

data class LoginViewState(
    val isLoading: Boolean,
    val error: Error?,
    val isPhoneNumberFieldVisible: Boolean,
    val isEmailFieldVisible: Boolean,
    val phoneNumber: Field.PhoneNumber,
    val email: Field.Email,
    val password: Field.Password,
    val isPhoneNumberButtonVisible: Boolean,
    val isEmailButtonVisible: Boolean,
    val isCountryDialogVisible: Boolean,
    val passwordWasReset: Boolean,
) {
    /**
     * Sealed set of failures the screen can show; General carries its own message text, while the
     * other three are fixed cases without data.
     */
    sealed class Error {
        data class General(val message: String) : Error()
        data object PhoneNumberOrPasswordIncorrect : Error()
        data object EmailOrPasswordIncorrect : Error()
        data object UserBlocked : Error()
    }

    /**
     * Generic base pairing an input value with an error flag; each subclass overrides both
     * properties and forwards them to this constructor.
     */
    sealed class Field<T>(
        open val value: T,
        open val containsError: Boolean = false
    ) {
        /**
         * Besides the typed text, the phone field carries the list of selectable countries and the
         * current choice.
         */
        data class PhoneNumber(
            val countries: List<Country>,
            val selectedCountry: Country,
            override val value: String,
            override val containsError: Boolean
        ) : Field<String>(value, containsError)

        data class Email(
            override val value: String,
            override val containsError: Boolean
        ) : Field<String>(value, containsError)

        data class Password(
            override val value: String,
            override val containsError: Boolean
        ) : Field<String>(value, containsError)
    }

    companion object {
        /**
         * Starts in loading with the phone-number field visible and the email button shown, the
         * opposite of the email pair. All text is empty, no countries are loaded yet and Egypt is
         * preselected.
         */
        val Initial = LoginViewState(
            isLoading = true,
            error = null,
            isPhoneNumberFieldVisible = true,
            isEmailFieldVisible = false,
            phoneNumber = Field.PhoneNumber(
                countries = listOf(),
                selectedCountry = Egypt(),
                value = "",
                containsError = false
            ),
            email = Field.Email(
                value = "",
                containsError = false
            ),
            password = Field.Password(
                value = "",
                containsError = false
            ),
            isPhoneNumberButtonVisible = false,
            isEmailButtonVisible = true,
            isCountryDialogVisible = false,
            passwordWasReset = false
        )
    }
}
