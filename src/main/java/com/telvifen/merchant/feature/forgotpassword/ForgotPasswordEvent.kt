/*
 * Closed set of user actions the forgot-password screen sends to the presenter, where each
 * subclass is routed to exactly one handler by onEvent.
 */
package com.telvifen.merchant.feature.forgotpassword

sealed class ForgotPasswordEvent {
    object Init : ForgotPasswordEvent()
    object BackButtonClicked : ForgotPasswordEvent()
    data class ResetModeSelected(val mode: ResetMode) : ForgotPasswordEvent()
    data class EmailChanged(val email: String) : ForgotPasswordEvent()
    data class PhoneCodeSelected(val code: String) : ForgotPasswordEvent()
    data class PhoneNumberChanged(val phoneNumber: String) : ForgotPasswordEvent()
    object SendButtonClicked : ForgotPasswordEvent()
}
