package com.telvifen.merchant.presentation.feature.customerfeedback.tracking

import com.telvifen.merchant.presentation.feature.customerfeedback.model.CustomerFeedbackQuestionnaire
import com.telvifen.merchant.questionnaire.domain.Questionnaire
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

/**
 * The when has no else branch, so each new Name needs its tracked string here. These strings are
 * what the events report.
 */
private fun Questionnaire.Name.toStringValue(): String =
    when (this) {
        Questionnaire.Name.Unknown -> ""
        Questionnaire.Name.RecommendedProducts -> "recommended-products"
        Questionnaire.Name.Onboarding -> "onboarding"
        Questionnaire.Name.ProductDiscoverAbilityService -> "product-discover-ability-service"
        Questionnaire.Name.StockAvailabilityFeature -> "stock-availability-feature"
        Questionnaire.Name.OrderTrackingService -> "orders-tracking-service"
        Questionnaire.Name.OrderPlacementService -> "orders-placement-service"
    }

private fun collectSkippedQuestions(
    questions: List<CustomerFeedbackQuestionnaire.Question>,
): List<CustomerFeedbackQuestionnaire.Question> =
    buildList {
        questions.forEach { question ->
            val skipped = if (question.type == Questionnaire.Question.Type.Single) {
                question.comment.isNullOrEmpty()
            } else {
                question.answers.none { it.isSelected }
            }

            if (skipped) {
                add(question)
            }
        }
    }

fun AppTracker.trackCancelledQuestionnaire(
    questionnaireName: Questionnaire.Name,
) = trackEvent(
    Event.CUSTOMER_EFFORT_SCORE_CANCELLED_QUESTIONNAIRE,
    mapOf("questionnaire" to questionnaireName.toStringValue()),
)

/**
 * Sends the ids of skipped questions in input order, plus a flag that is true when at least one
 * was skipped.
 */
fun AppTracker.trackSubmission(
    questionnaireName: Questionnaire.Name,
    questions: List<CustomerFeedbackQuestionnaire.Question>,
) = collectSkippedQuestions(questions).let { skippedQuestions ->
    trackEvent(
        Event.CUSTOMER_EFFORT_SCORE_SUBMITTED,
        mapOf(
            "questionnaire" to questionnaireName.toStringValue(),
            "skippedQuestions" to skippedQuestions.map { it.id },
            "skipped" to skippedQuestions.isNotEmpty(),
        ),
    )
}
