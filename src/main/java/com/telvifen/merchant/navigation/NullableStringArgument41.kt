/*
 * Configures the given navigation argument builder as a nullable string defaulting to null, which
 * makes the argument optional.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object `NullableStringArgument41` {
    operator fun invoke(`$this$navArgument`: NavArgumentBuilder) {
        `$this$navArgument`.type = NavType.StringType
        `$this$navArgument`.defaultValue = null
        `$this$navArgument`.nullable = true
    }
}
