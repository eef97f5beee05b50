/*
 * One-off outcomes, an error or a completed submission, kept separate from the screen state type.
 */
package com.telvifen.merchant.dynamicincentive.feature.questionnaire

sealed class DynamicIncentiveQuestionnaireSideEffect {
    object Error : DynamicIncentiveQuestionnaireSideEffect()
    object Submitted : DynamicIncentiveQuestionnaireSideEffect()
}
