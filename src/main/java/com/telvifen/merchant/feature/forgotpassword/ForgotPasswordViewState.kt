/*
 * Immutable snapshot of everything the forgot-password screen renders: the email and phone inputs,
 * the chosen reset mode, whether sending is allowed, a loading flag and which result banner to
 * show.
 */
package com.telvifen.merchant.feature.forgotpassword

data class ForgotPasswordViewState(
    val isLoading: Boolean,
    val resetMode: ResetMode,
    val email: String,
    val phoneCode: String,
    val phoneNumber: String,
    val sendButtonEnabled: Boolean,
    val banner: Banner
) {
    enum class Banner {
        NONE,
        RESET_EMAIL_SENT,
        RESET_SMS_SENT,
        GENERIC_ERROR
    }

    companion object {
        /**
         * Starting state: email mode selected, all inputs empty, send disabled and no banner
         * shown.
         */
        val Initial = ForgotPasswordViewState(
            isLoading = false,
            resetMode = ResetMode.EMAIL,
            email = "",
            phoneCode = "",
            phoneNumber = "",
            sendButtonEnabled = false,
            banner = Banner.NONE
        )
    }
}
