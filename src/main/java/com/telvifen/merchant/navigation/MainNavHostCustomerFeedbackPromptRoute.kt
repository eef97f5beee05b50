/*
 * Turns the prompt route's arguments into typed values and shows CustomerFeedbackPromptDialog with
 * them.
 */
package com.telvifen.merchant.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.customerFeedback.components.CustomerFeedbackPromptDialog
import com.telvifen.merchant.questionnaire.domain.Questionnaire

@Composable
internal fun customerFeedbackPromptContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    // An absent argument gives Unknown, but a present name that matches no Questionnaire.Name
    // constant makes enumValueOf throw.
    val questionnaireName = backStackEntry.arguments
        ?.getString("questionnaireName")
        ?.let { enumValueOf<Questionnaire.Name>(it) }
        ?: Questionnaire.Name.Unknown

    // Stays null when the argument is absent; non-numeric text makes toLong throw.
    val timeoutInSeconds = backStackEntry.arguments
        ?.getString("timeoutInSeconds")
        ?.toLong()

    CustomerFeedbackPromptDialog(
        timeoutInSeconds = timeoutInSeconds,
        questionnaireName = questionnaireName,
        navController = navController,
    )
}
