/*
 * Navigation targets that the signup presenter emits after verification or successful
 * registration.
 */
package com.telvifen.merchant.feature.signup

internal sealed class SignupSideEffect {
    object GoToHome : SignupSideEffect()
    object GoToPhoneNumberVerification : SignupSideEffect()
    object GoToCompleteProfile : SignupSideEffect()
}
