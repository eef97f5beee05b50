package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.categories.SecondLevelCategoriesScreen

@Composable
internal fun secondLevelCategoryProductsContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val categoryId = backStackEntry.requiredArguments().getString("categoryId", "")
    // Shares the screen with the Alt destination: this one fills secondLevelCategoryId and leaves
    // thirdLevelCategoryId null. A missing argument arrives as "".
    SecondLevelCategoriesScreen(navController = navController, secondLevelCategoryId = categoryId, thirdLevelCategoryId = null)
}
