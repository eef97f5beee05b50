/*
 * Events the reset-password screen sends to its presenter: the id and token, each typed password
 * field, and the confirm and back buttons.
 */
package com.telvifen.merchant.feature.forgotpassword.resetpassword

sealed class ResetPasswordEvent {
    data class Init(val id: String, val token: String) : ResetPasswordEvent()
    data class UpdatePassword(val value: String) : ResetPasswordEvent()
    data class UpdatePasswordConfirmation(val value: String) : ResetPasswordEvent()
    object ConfirmButtonClicked : ResetPasswordEvent()
    object BackButtonClicked : ResetPasswordEvent()
}
