/*
 * Events the verification screen sends to the presenter's onEvent. Init may carry an already sent
 * verification, in which case no new code is requested. UpdateDigit carries a slot index with its
 * new value, and UpdatePhoneNumber carries the raw edited number; the object events carry no data.
 */
package com.telvifen.merchant.feature.phonenumberverification

import com.telvifen.merchant.feature.phonenumberverification.model.PhoneNumberVerificationModel

sealed class PhoneNumberVerificationViewEvent {
    data class Init(val phoneNumberVerification: PhoneNumberVerificationModel? = null) : PhoneNumberVerificationViewEvent()
    object CloseClick : PhoneNumberVerificationViewEvent()
    object CloseDialogNegativeClick : PhoneNumberVerificationViewEvent()
    object CloseDialogPositiveClick : PhoneNumberVerificationViewEvent()
    data class UpdatePhoneNumber(val newValue: String) : PhoneNumberVerificationViewEvent()
    object SubmitPhoneNumber : PhoneNumberVerificationViewEvent()
    data class UpdateDigit(val index: Int, val newValue: String) : PhoneNumberVerificationViewEvent()
    object Submit : PhoneNumberVerificationViewEvent()
    object Resend : PhoneNumberVerificationViewEvent()
    object EditPhoneNumber : PhoneNumberVerificationViewEvent()
}
