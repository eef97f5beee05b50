/*
 * The navigation this screen can request: to login after a successful reset, or back.
 */
package com.telvifen.merchant.feature.forgotpassword.resetpassword

sealed class ResetPasswordSideEffect {
    object GoToLogin : ResetPasswordSideEffect()
    object GoBack : ResetPasswordSideEffect()
}
