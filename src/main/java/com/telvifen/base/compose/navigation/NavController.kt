/*
 * Hides route navigation and back popping behind a small interface.
 */
package com.telvifen.base.compose.navigation

interface NavController {
    fun navigate(route: String)
    fun navigateToScreen(route: String)
    fun popBackStack(): Boolean
}
