/*
 * Describes a destination by its route; the argument and deep-link lists are empty unless an
 * implementer overrides them.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

interface NavDestination {
    val route: String

    val arguments: List<NamedNavArgument>
        get() = emptyList()

    val deepLinks: List<NavDeepLink>
        get() = emptyList()
}
