/*
 * Adapts a NavHostController to the package's NavController interface by forwarding each call;
 * navigateToScreen uses the extension's defaults, so it never pops to landing.
 */
package com.telvifen.base.compose.navigation

import androidx.navigation.NavHostController

class NavControllerImpl(
    private val navHostController: NavHostController
) : NavController {
    override fun navigate(route: String) {
        navHostController.navigate(route)
    }

    override fun navigateToScreen(route: String) {
        navHostController.navigateToScreen(route)
    }

    override fun popBackStack(): Boolean {
        return navHostController.popBackStack()
    }
}
