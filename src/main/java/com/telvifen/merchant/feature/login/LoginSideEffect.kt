/*
 * Closed set of payload-free login outcomes, each naming a navigation target.
 */
package com.telvifen.merchant.feature.login

sealed class LoginSideEffect {
    object GoToHome : LoginSideEffect()
    object GoToForgotPasswordScreen : LoginSideEffect()
}
