/*
 * Turns questionnaire side effects into navigation. Back pops the back stack, while GoToSuccess
 * and GoToWaitList both navigate up, so neither opens a screen of its own here. Every other effect
 * is ignored.
 */
package com.telvifen.merchant.feature.questionnaire

import androidx.navigation.NavHostController
import com.telvifen.merchant.questionnaire.presentation.QuestionnaireSideEffect

private class QuestionnaireEffectHandler(
    private val navController: NavHostController,
) : (QuestionnaireSideEffect) -> Unit {
    override fun invoke(effect: QuestionnaireSideEffect) {
        when (effect) {
            is QuestionnaireSideEffect.Back -> navController.popBackStack()
            is QuestionnaireSideEffect.GoToSuccess,
            is QuestionnaireSideEffect.GoToWaitList -> navController.navigateUp()
            else -> Unit
        }
    }
}
