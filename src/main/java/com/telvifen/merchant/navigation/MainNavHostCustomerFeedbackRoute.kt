/*
 * Resolves the questionnaire named in the route and shows CustomerFeedbackScreen for it, handing
 * over the controller for further navigation.
 */
package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.customerFeedback.CustomerFeedbackScreen
import com.telvifen.merchant.questionnaire.domain.Questionnaire

@Composable
internal fun customerFeedbackContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // Same mapping as the prompt route: a missing argument gives Unknown, and an unrecognised name
    // throws from enumValueOf.
    val questionnaireName = backStackEntry.arguments
        ?.getString("questionnaireName")
        ?.let { enumValueOf<Questionnaire.Name>(it) }
        ?: Questionnaire.Name.Unknown

    CustomerFeedbackScreen(questionnaireName, navController)
}
