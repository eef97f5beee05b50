/*
 * Models the forgot-password screen's side effects, with GoBack as the only case.
 */
package com.telvifen.merchant.feature.forgotpassword

sealed class ForgotPasswordSideEffect {
    object GoBack : ForgotPasswordSideEffect()
}
