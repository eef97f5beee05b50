/*
 * One-off splash events; the only event sends the user to authentication.
 */
package com.telvifen.merchant.presentation.feature.splash

sealed class SplashSideEffect {
    object GoToAuthScreen : SplashSideEffect()
}
