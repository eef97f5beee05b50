/*
 * Configures a string route argument by setting only its type, so nullability and the default keep
 * the builder's defaults.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val StringArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}
