/*
 * Converts data between the phone number verification screen and the auth domain. A stored model
 * with millisecond timestamps becomes a domain verification object, and domain failures become
 * view-state errors. The two extension functions are independent and keep no state.
 */
package com.telvifen.merchant.feature.phonenumberverification.mapper

import com.soywiz.klock.DateTime
import com.telvifen.merchant.auth.domain.AuthRepository.PhoneNumberVerificationException
import com.telvifen.merchant.auth.domain.AuthRepository.PhoneNumberVerificationSendingException
import com.telvifen.merchant.auth.domain.entity.PhoneNumberVerification
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewState.Error
import com.telvifen.merchant.feature.phonenumberverification.model.PhoneNumberVerificationModel

/**
 * Both Long fields go straight into klock's DateTime constructor, which reads them as unix
 * milliseconds, matching the model's units; checkCode is passed through unchanged.
 */
fun PhoneNumberVerificationModel.toDomain() = PhoneNumberVerification(
    sendDateTime = DateTime(sendDateTime),
    expiryDateTime = DateTime(expiryDateTime),
    checkCode = checkCode,
)

/**
 * Each known sending or verification exception maps to the Error case of the same name. Any other
 * Throwable becomes General, carrying its message, or an empty string when the message is null.
 */
fun Throwable.toPresentation(): Error = when (this) {
    is PhoneNumberVerificationSendingException.MaxAttemptExceeded -> Error.MaxAttemptExceeded
    is PhoneNumberVerificationSendingException.PhoneNumberAlreadyTaken -> Error.PhoneNumberAlreadyTaken
    is PhoneNumberVerificationException.WrongVerificationCode -> Error.WrongVerificationCode
    is PhoneNumberVerificationException.VerificationCodeExpired -> Error.VerificationCodeExpired
    is PhoneNumberVerificationException.PhoneNumberAlreadyVerified -> Error.PhoneNumberAlreadyVerified
    is PhoneNumberVerificationException.InvalidPhoneNumber -> Error.InvalidPhoneNumber
    else -> Error.General(message.orEmpty())
}
