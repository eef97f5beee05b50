/*
 * Sealed set of side effects for the orders screen; because it is sealed, a when over it can cover
 * every case without an else branch.
 */
package com.telvifen.merchant.presentation.feature.orders

import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead
import com.telvifen.merchant.questionnaire.domain.Questionnaire

sealed class OrdersSideEffect {
    data class GoToCustomerFeedback(val questionnaireName: Questionnaire.Name) : OrdersSideEffect()
    data class GoToOrderDetails(val orderId: String) : OrdersSideEffect()
    data class GoToCustomerFeedbackPrompt(val questionnaireName: Questionnaire.Name) : OrdersSideEffect()
    data class ShowLeadDetails(val lead: DisplayableLead) : OrdersSideEffect()
    /**
     * Cases with no payload are objects, so one shared instance serves each emission.
     */
    object GoToExploreScreen : OrdersSideEffect()
    object ShowOrdersFilter : OrdersSideEffect()
}
