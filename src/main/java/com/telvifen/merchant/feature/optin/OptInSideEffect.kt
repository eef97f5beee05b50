/*
 * One-shot opt-in outcomes: dismiss, go to phone entry, or go to profile completion.
 */
package com.telvifen.merchant.feature.optin

sealed class OptInSideEffect {
    object Dismiss : OptInSideEffect()
    object GoToPhoneNumberInput : OptInSideEffect()
    object GoToCompleteProfile : OptInSideEffect()
}
