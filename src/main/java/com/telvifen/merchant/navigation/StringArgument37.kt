/*
 * Marks a navigation argument as string typed, leaving default and nullability unset on the
 * builder.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object `StringArgument37` {
    operator fun invoke(`$this$navArgument`: NavArgumentBuilder) {
        `$this$navArgument`.type = NavType.StringType
    }
}
