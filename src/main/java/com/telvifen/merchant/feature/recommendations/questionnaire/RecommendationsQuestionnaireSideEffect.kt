/*
 * Sealed side-effect type that the presenter passes to StateHandler.
 */
package com.telvifen.merchant.feature.recommendations.questionnaire

sealed class RecommendationsQuestionnaireSideEffect
