/*
 * Extends the AndroidX NavController with a navigation helper that skips the route already on top,
 * plus a back-stack-entry accessor that throws IllegalStateException when arguments are missing.
 */
@file:JvmName("Extensions_androidKt")

package com.telvifen.base.compose.navigation

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

private fun NavController.currentRoute(): String? =
    currentBackStackEntry?.destination?.route

fun NavController.navigateToScreen(route: String, popUpToHome: Boolean = false, setRoot: Boolean = false) {
    try {
        // Comparing with the top entry's route makes a request for the screen already shown do
        // nothing.
        if (currentRoute() != route) {
            navigate(route) {
                if (popUpToHome) {
                    popUpTo("landing") {
                        // setRoot also removes the landing entry itself; without it, landing stays
                        // below the new route.
                        inclusive = setRoot
                    }
                }
                launchSingleTop = true
            }
        }
    } catch (ex: Throwable) {
        // Navigation failures are deliberately ignored
    }
}

fun NavBackStackEntry.requiredArguments(): Bundle =
    checkNotNull(arguments) { "Arguments were expected, but none were provided!" }
