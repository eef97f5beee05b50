/*
 * Privacy policy destination: shows the shared InfoContentPage in PRIVACY_POLICY mode and passes
 * the navigation controller along with that mode.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.info.InfoContentPage
import com.telvifen.merchant.presentation.feature.info.InfoMode

@Composable
internal fun privacyPolicyContent(navController: NavHostController) {
    InfoContentPage(InfoMode.PRIVACY_POLICY, navController)
}
