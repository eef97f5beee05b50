/*
 * Account deletion destination: passes the navigation controller to DeleteAccountScreen and reads
 * no route arguments.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.deactivation.DeleteAccountScreen

@Composable
internal fun deleteContent(navController: NavHostController) {
    DeleteAccountScreen(navController)
}
