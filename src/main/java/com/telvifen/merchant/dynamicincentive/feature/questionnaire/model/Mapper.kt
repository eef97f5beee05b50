/*
 * Converts a questionnaire screen's single-choice answer into the matching domain feedback rating,
 * one case for one case.
 */
package com.telvifen.merchant.dynamicincentive.feature.questionnaire.model

import com.telvifen.merchant.dynamicincentive.domain.models.Feedback
import com.telvifen.merchant.dynamicincentive.feature.questionnaire.DynamicIncentiveQuestionnaireScreenState

/**
 * The when has no else branch, so adding a new choice stops compilation until it is given a
 * rating.
 */
internal fun DynamicIncentiveQuestionnaireScreenState.SingleChoice.toDomain() = when(this) {
    DynamicIncentiveQuestionnaireScreenState.SingleChoice.VerySatisfied -> Feedback.Rating.VerySatisfied
    DynamicIncentiveQuestionnaireScreenState.SingleChoice.Satisfied -> Feedback.Rating.Satisfied
    DynamicIncentiveQuestionnaireScreenState.SingleChoice.NotSatisfied -> Feedback.Rating.NotSatisfied
}
