/*
 * Events the questionnaire screen sends for setup, answer toggles, comment edits and submission.
 */
package com.telvifen.merchant.feature.recommendations.questionnaire

sealed class RecommendationsQuestionnaireViewEvent {
    data class Init(val recommendationId: String) : RecommendationsQuestionnaireViewEvent()
    data class AnswerChange(val answerId: String, val isSelected: Boolean) : RecommendationsQuestionnaireViewEvent()
    data class CommentChange(val questionId: String, val comment: String) : RecommendationsQuestionnaireViewEvent()
    /**
     * Submitting needs no data, so a single object serves.
     */
    object QuestionnaireSubmit : RecommendationsQuestionnaireViewEvent()
}
