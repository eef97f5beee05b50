/*
 * Immutable screen state: the displayable questionnaire, which is null until loaded, plus the
 * submit-button and submitted flags. Initial sets the questionnaire to null and both flags to
 * false.
 */
package com.telvifen.merchant.feature.recommendations.questionnaire

import com.telvifen.merchant.feature.recommendations.questionnaire.model.DisplayableQuestionnaire

data class RecommendationsQuestionnaireScreenState(
    val questionnaire: DisplayableQuestionnaire?,
    val submitButtonEnabled: Boolean,
    val isSubmitted: Boolean,
) {
    companion object {
        val Initial =
            RecommendationsQuestionnaireScreenState(null, false, false)
    }
}
