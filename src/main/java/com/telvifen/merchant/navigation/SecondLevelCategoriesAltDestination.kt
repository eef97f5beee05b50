package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.categories.SecondLevelCategoriesScreen

@Composable
internal fun thirdLevelCategoryProductsContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val categoryId = backStackEntry.requiredArguments().getString("categoryId", "")
    // Mirror of SecondLevelCategoriesDestination: the id goes into thirdLevelCategoryId and
    // secondLevelCategoryId stays null. A missing argument arrives as "".
    SecondLevelCategoriesScreen(navController = navController, secondLevelCategoryId = null, thirdLevelCategoryId = categoryId)
}
