/*
 * Non-nullable string URL argument that falls back to the fixed storefront address when a route
 * omits it.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object UrlNavArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.run {
            type = NavType.StringType
            defaultValue = "https://www.storefront.example"
            nullable = false
        }
    }
}
