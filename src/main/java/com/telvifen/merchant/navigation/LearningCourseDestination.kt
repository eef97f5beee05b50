/*
 * Shows the learning course screen for a back stack entry by reading its "courseId" string
 * argument and passing it along with the navigation controller.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.learning.LearningCourseScreen

@Composable
internal fun courseDetailsContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // The "" default means a missing id reaches the screen as an empty string, not null.
    val courseId = backStackEntry.requiredArguments().getString("courseId", "")
    LearningCourseScreen(navController, courseId!!)
}
