/*
 * Holds what the questionnaire screen renders: a loading flag, an error flag with an optional
 * message, and the displayable questionnaire once present.
 */
package com.telvifen.merchant.questionnaire.presentation

import com.telvifen.merchant.questionnaire.presentation.model.DisplayableQuestionnaire

data class QuestionnaireViewState(
    val isLoading: Boolean,
    val isError: Boolean,
    val errorMessage: String?,
    val questionnaire: DisplayableQuestionnaire?
) {
    companion object {
        /**
         * Starting state: loading, with no error and no questionnaire.
         */
        val Initial: QuestionnaireViewState = QuestionnaireViewState(
            isLoading = true,
            isError = false,
            errorMessage = null,
            questionnaire = null
        )
    }
}
