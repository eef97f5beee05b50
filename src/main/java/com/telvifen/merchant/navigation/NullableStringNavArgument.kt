/*
 * Configures a route argument as a nullable string whose default is null, so a route may leave it
 * out.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import kotlin.jvm.internal.Lambda

internal object NullableStringNavArgument : Lambda<Unit>(1) {
    operator fun invoke(it: NavArgumentBuilder) {
        it.type = NavType.StringType
        it.defaultValue = null
        it.nullable = true
    }
}
