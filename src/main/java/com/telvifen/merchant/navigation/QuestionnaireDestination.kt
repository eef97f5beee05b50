/*
 * Shows a questionnaire whose kind and dismissibility come from the back-stack entry's arguments,
 * falling back to Unknown and dismissible when the arguments bundle is missing.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.questionnaire.QuestionnaireScreen
import com.telvifen.merchant.questionnaire.domain.Questionnaire

@Composable
internal fun questionnaireContent(navController: NavHostController, navBackStackEntry: NavBackStackEntry) {
    // getBoolean gives false for a missing key, so the true fallback applies only when the whole
    // arguments bundle is null.
    QuestionnaireScreen(
        name = navBackStackEntry.arguments?.getString("name")?.let {
            // valueOf throws IllegalArgumentException for a name that matches no constant; only a
            // missing name falls back to Unknown.
            Questionnaire.Name.valueOf(it)
        } ?: Questionnaire.Name.Unknown,
        isDismissible = navBackStackEntry.arguments?.getBoolean("isDismissible") ?: true,
        navController = navController,
    )
}
