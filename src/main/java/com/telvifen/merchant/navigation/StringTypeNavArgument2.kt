/*
 * Same string-type setup as the other string argument builders: only the type is set here.
 */
package com.telvifen.merchant.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringTypeNavArgument2 : (NavArgumentBuilder) -> Unit {

    override fun invoke(navArgument: NavArgumentBuilder) = navArgument.run {
        type = NavType.StringType
    }

}
