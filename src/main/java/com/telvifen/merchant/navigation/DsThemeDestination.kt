/*
 * Renders the opt-in dialog inside DSTheme so the dialog destination gets the design-system
 * styling, passing the navigation controller through unchanged.
 */
package com.telvifen.merchant.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.feature.optin.OptInDialog

@Composable
internal fun optInDialogContent(navController: NavHostController) {
    DSTheme {
        OptInDialog(navController = navController)
    }
}
