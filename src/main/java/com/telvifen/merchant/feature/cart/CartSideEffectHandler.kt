/*
 * Turns each CartSideEffect into a navigation call or a bottom-sheet change. Route strings are
 * built here and must match the destination patterns in the nav graph. Sheet changes suspend, so
 * they run in the given scope, and stopping that scope stops any sheet animation still running.
 */
package com.telvifen.merchant.feature.cart

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.presentation.feature.cart.CartSideEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reacts to cart side effects by navigating or toggling the edit-price bottom sheet.
 */
internal class CartSideEffectHandler(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val keyboardController: SoftwareKeyboardController?
) : (CartSideEffect) -> Unit {
    /**
     * It implements the function type, so the handler can be passed wherever a (CartSideEffect) ->
     * Unit callback is expected.
     */
    override fun invoke(sideEffect: CartSideEffect) {
        when (sideEffect) {
            // An id is put into the route as is, so productId 42 gives "product/42".
            CartSideEffect.GoToCheckout -> navController.navigateToScreen("checkout")
            is CartSideEffect.GoToProduct -> navController.navigateToScreen("product/${sideEffect.productId}")
            // show() is a suspend call, so it is launched and does not block the caller.
            CartSideEffect.ShowEditPriceSheet -> scope.launch {
                modalBottomSheetState.show()
            }
            CartSideEffect.HideEditPriceSheet -> scope.launch {
                hideEditPriceSheet(modalBottomSheetState, keyboardController)
            }
            is CartSideEffect.GoToCustomerFeedbackPrompt -> navController.navigateToScreen("customer-feedback-prompt/${sideEffect.questionnaireName}")
            is CartSideEffect.GoToCustomerFeedback -> navController.navigateToScreen("customer-feedback/${sideEffect.questionnaireName}")
        }
    }
}
