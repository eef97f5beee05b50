/*
 * Configures a non-null boolean route argument that defaults to true when the route omits it.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val BoolArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = true
    nullable = false
}
