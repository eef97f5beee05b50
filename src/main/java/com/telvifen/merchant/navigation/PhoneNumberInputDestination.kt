/*
 * Shows the phone-number input step of the opt-in flow, with its step position taken from the
 * back-stack entry's stepCount argument and the controller passed through.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.optin.PhoneNumberInputScreen

@Composable
internal fun optInPhoneInputContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // Bundle.getInt gives 0 when stepCount is absent, so a missing argument shows up as step 0
    // rather than failing here.
    PhoneNumberInputScreen(
        stepCount = backStackEntry.requiredArguments().getInt("stepCount"),
        navController = navController
    )
}
