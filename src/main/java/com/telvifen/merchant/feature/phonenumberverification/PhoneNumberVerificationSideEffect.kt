/*
 * The one-off navigation signals the verification presenter emits: close the screen, go to
 * success, or go to profile completion.
 */
package com.telvifen.merchant.feature.phonenumberverification

sealed class PhoneNumberVerificationSideEffect {
    object Close : PhoneNumberVerificationSideEffect()
    object GoToSuccessVerification : PhoneNumberVerificationSideEffect()
    object GoToCompleteProfile : PhoneNumberVerificationSideEffect()
}
