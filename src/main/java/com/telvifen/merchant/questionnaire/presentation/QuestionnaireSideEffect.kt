/*
 * Navigation requests the presenter emits: back, success, wait list.
 */
package com.telvifen.merchant.questionnaire.presentation

sealed class QuestionnaireSideEffect {
    object Back : QuestionnaireSideEffect()
    object GoToSuccess : QuestionnaireSideEffect()
    object GoToWaitList : QuestionnaireSideEffect()
}
