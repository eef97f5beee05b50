/*
 * Configures the given navigation argument builder as a non-nullable boolean whose value is false
 * when absent.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object `BoolArgument42` {
    operator fun invoke(`$this$navArgument`: NavArgumentBuilder) {
        `$this$navArgument`.type = NavType.BoolType
        `$this$navArgument`.defaultValue = false
        `$this$navArgument`.nullable = false
    }
}
