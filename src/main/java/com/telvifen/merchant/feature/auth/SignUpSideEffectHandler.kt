/*
 * Maps each signup side effect to a navigation step. The two in-graph routes first clear the
 * signup screen from the back stack, while GoToHome passes MainActivity to context.goToScreen.
 */
package com.telvifen.merchant.feature.auth

import android.content.Context

import androidx.navigation.NavController

import com.telvifen.base.goToScreen
import com.telvifen.merchant.MainActivity
import com.telvifen.merchant.feature.signup.SignupSideEffect

internal fun SignUpSideEffectHandler(
    navController: NavController,
    context: Context,
): (SignupSideEffect) -> Unit = { effect ->
    when (effect) {
        is SignupSideEffect.GoToPhoneNumberVerification -> {
            // Because signup is popped inclusively, pressing Back on the verification screen does
            // not return to signup.
            navController.navigate(
                "phone-number-verification",
                PhoneNumberVerificationNavOptions(),
            )
        }

        is SignupSideEffect.GoToCompleteProfile -> {
            navController.navigate(
                "complete-profile",
                CompleteProfileNavOptions(),
            )
        }

        is SignupSideEffect.GoToHome -> {
            context.goToScreen(MainActivity::class.java)
        }
    }
}
