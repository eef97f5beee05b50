/*
 * Configures an optional string route argument that is null when the route omits it.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val NullableStringArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = null
    nullable = true
}
