/*
 * Holds one immutable snapshot of the phone-number verification screen: loading and error status,
 * the phone number with its calling code and country, the entered check code and its per-digit
 * slots, and flags for the countdown, resend option, submit button, phone edit field and close
 * dialog. The companion's Initial value gives the starting snapshot.
 */
package com.telvifen.merchant.feature.phonenumberverification

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt

/**
 * Every field is required with no default, so a state is built by passing all fields or by copying
 * an existing one such as Initial.
 */
data class PhoneNumberVerificationViewState(
    val isLoading: Boolean,
    val error: Error?,
    val phoneNumber: String,
    val callingCode: String,
    val displayablePhoneNumber: String,
    val phoneCountry: Country,
    val checkCode: String,
    val digits: List<Digit>,
    val isCountdownVisible: Boolean,
    val countdownTimer: String,
    val isResendOptionVisible: Boolean,
    val isSubmitButtonEnabled: Boolean,
    val isPhoneEditFieldVisible: Boolean,
    val isPhoneNumberValid: Boolean,
    val showCloseDialog: Boolean
) {
    /**
     * An empty value marks an unfilled slot, as in Initial.
     */
    data class Digit(
        val value: String
    )

    /**
     * Being sealed lets a when over Error be exhaustive; only General carries data, the other
     * cases are singletons.
     */
    sealed class Error {
        data object WrongVerificationCode : Error()
        data object PhoneNumberAlreadyVerified : Error()
        data object PhoneNumberAlreadyTaken : Error()
        data object MaxAttemptExceeded : Error()
        data object VerificationCodeExpired : Error()
        data object InvalidPhoneNumber : Error()
        data class General(val message: String) : Error()
    }

    companion object {
        /**
         * Starts in loading with empty number fields, Egypt as the country, no visible countdown
         * or resend option, and isPhoneNumberValid true while phoneNumber is still empty.
         */
        val Initial: PhoneNumberVerificationViewState = PhoneNumberVerificationViewState(
            isLoading = true,
            error = null,
            phoneNumber = "",
            callingCode = "",
            displayablePhoneNumber = "",
            phoneCountry = Egypt(),
            checkCode = "",
            // One empty entry per verification code digit
            digits = List(4) { Digit("") },
            isCountdownVisible = false,
            countdownTimer = "",
            isResendOptionVisible = false,
            isSubmitButtonEnabled = false,
            isPhoneEditFieldVisible = false,
            isPhoneNumberValid = true,
            showCloseDialog = false
        )
    }
}
