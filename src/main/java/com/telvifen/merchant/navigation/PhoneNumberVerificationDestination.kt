/*
 * Shows the phone-number verification step of the opt-in flow, taking the step position and the
 * verification details from the back-stack entry's arguments. The send time, expiry time and check
 * code are packed into a PhoneNumberVerificationModel that goes to the screen.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.optin.PhoneNumberVerificationScreen
import com.telvifen.merchant.feature.phonenumberverification.model.PhoneNumberVerificationModel

@Composable
internal fun optInPhoneVerificationContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // getInt and getLong give 0 for any absent key, and a missing or null checkCode becomes an
    // empty string, so these reads never produce null.
    PhoneNumberVerificationScreen(
        stepCount = backStackEntry.requiredArguments().getInt("stepCount"),
        navController = navController,
        phoneNumberVerification = PhoneNumberVerificationModel(
            sendDateTime = backStackEntry.requiredArguments().getLong("sendDateTime"),
            expiryDateTime = backStackEntry.requiredArguments().getLong("expiryDateTime"),
            checkCode = backStackEntry.requiredArguments().getString("checkCode") ?: ""
        )
    )
}
