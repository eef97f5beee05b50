/*
 * Sets a navigation argument's type to string and leaves its other settings, nullability included,
 * at their defaults.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object StringArgumentSetup : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
