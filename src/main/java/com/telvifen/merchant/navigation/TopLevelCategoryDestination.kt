/*
 * Reads the "categoryId" string argument from the back stack entry and opens the top-level
 * category screen with it and the navigation controller.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.categories.TopLevelCategoryScreen

@Composable
internal fun categoryProductsContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // The "" default means a missing id reaches the screen as an empty string.
    val categoryId = backStackEntry.requiredArguments().getString("categoryId", "")
    TopLevelCategoryScreen(navController, categoryId!!)
}
