/*
 * Marks a route argument as string-typed without giving it a default or making it nullable.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

internal object StringNavArgument : Lambda<Unit>(1) {
    operator fun invoke(it: NavArgumentBuilder) {
        it.type = NavType.StringType
    }
}
