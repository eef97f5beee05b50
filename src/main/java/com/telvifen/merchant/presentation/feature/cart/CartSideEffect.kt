/*
 * Lists the one-time events the cart screen sends besides its state, such as showing or hiding the
 * price sheet and opening checkout, a product or customer feedback.
 */
package com.telvifen.merchant.presentation.feature.cart

import com.telvifen.merchant.questionnaire.domain.Questionnaire

/**
 * Events without data are singleton objects, and the others carry their target.
 */
sealed class CartSideEffect {
    object ShowEditPriceSheet : CartSideEffect()
    object HideEditPriceSheet : CartSideEffect()
    object GoToCheckout : CartSideEffect()
    data class GoToCustomerFeedback(val questionnaireName: Questionnaire.Name) : CartSideEffect()
    data class GoToCustomerFeedbackPrompt(val questionnaireName: Questionnaire.Name) : CartSideEffect()
    data class GoToProduct(val productId: String) : CartSideEffect()
}
