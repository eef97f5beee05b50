/*
 * Sets a navigation argument's type to String with no default and not nullable, so it is required.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgString : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
