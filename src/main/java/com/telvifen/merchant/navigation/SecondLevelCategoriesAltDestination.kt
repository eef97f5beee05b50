package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.categories.SecondLevelCategoriesScreen

internal class SecondLevelCategoriesAltDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val categoryId = backStackEntry.requiredArguments().getString("categoryId", "")
        // Mirror of SecondLevelCategoriesDestination: the id goes into categoryIdAlt and
        // categoryId stays null. A missing argument arrives as "".
        SecondLevelCategoriesScreen(navController = navController, categoryId = null, categoryIdAlt = categoryId)
    }
}
