/*
 * Writes each destination change reported by a NavController to Logcat under the "Navigation" tag,
 * with navigator name, route path and arguments.
 */
package com.telvifen.merchant.navigation

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy

object NavLogger : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: androidx.navigation.NavDestination,
        arguments: Bundle?
    ) {
        // Hierarchy runs from the destination up to the root graph, so reversing lists the root
        // first. Routeless levels show as null.
        val currentBackStack = destination.hierarchy.map { it.route }.toList().asReversed()
        Log.d(
            "Navigation",
            "navigator: ${destination.navigatorName}, destinations: $currentBackStack, arguments: $arguments"
        )
    }
}
