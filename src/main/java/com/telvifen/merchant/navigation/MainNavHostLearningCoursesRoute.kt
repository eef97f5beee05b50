/*
 * Shows LearningCoursesScreen for this destination; the controller is its only input, as no route
 * arguments are read.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.learning.LearningCoursesScreen

@Composable
internal fun coursesContent(navController: NavHostController) {
    LearningCoursesScreen(navController)
}
