/*
 * Singleton navigation commands for the landing screen, one per destination.
 */
package com.telvifen.merchant.feature.landing

import com.telvifen.merchant.questionnaire.domain.Questionnaire

interface LandingSideEffect {
    object GoToHome : LandingSideEffect
    object GoToOrders : LandingSideEffect
    object GoToCategories : LandingSideEffect
    object GoToExplore : LandingSideEffect
    object GoToCart : LandingSideEffect
    object GoToMore : LandingSideEffect

    object GoToFavorites : LandingSideEffect

    /**
     * The only command with a payload, so it is a data class carrying which questionnaire to open.
     */
    data class GoToCustomerFeedback(
        val questionnaireName: Questionnaire.Name
    ) : LandingSideEffect
}
