/*
 * Holds an immutable snapshot of a phone-number form: the loading flag, an optional error, the
 * number and country fields, submit and dialog visibility, and a check code.
 */
package com.telvifen.merchant.feature.phonenumberinput

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt

data class PhoneNumberInputViewState(
    val isLoading: Boolean,

    val error: Error?,

    val phoneNumber: Field.PhoneNumber,
    val phoneCountry: Field.PhoneCountry,

    val isSubmitButtonEnabled: Boolean,

    val isCountryPickerDialogVisible: Boolean,

    val checkCode: String,

    val showCloseDialog: Boolean
) {
    /**
     * Both field kinds pass their string value and error flag up to this base, so callers can read
     * either value without knowing the subtype.
     */
    sealed class Field(open val value: String, open val containsError: Boolean) {
        data class PhoneNumber(
            override val value: String,
            override val containsError: Boolean,
        ) : Field(value, containsError)

        /**
         * A country field can never be flagged as erroneous, because it always passes false to the
         * base.
         */
        data class PhoneCountry(
            val countries: List<Country>,
            val selectedCountry: Country,
            override val value: String,
        ) : Field(value, false)
    }

    sealed class Error {
        data object InvalidPhoneNumber : Error()
        data object PhoneNumberAlreadyTaken : Error()
        data object MaxAttemptExceeded : Error()
        data class General(
            val message: String
        ) : Error()
    }

    companion object {
        /**
         * Starts out loading, with empty inputs, an empty country list, Egypt preselected and
         * submit disabled.
         */
        val Initial = PhoneNumberInputViewState(
            isLoading = true,
            error = null,
            phoneNumber = Field.PhoneNumber("", false),
            phoneCountry = Field.PhoneCountry(listOf(), Egypt(), ""),
            isSubmitButtonEnabled = false,
            isCountryPickerDialogVisible = false,
            checkCode = "",
            showCloseDialog = false,
        )
    }
}
