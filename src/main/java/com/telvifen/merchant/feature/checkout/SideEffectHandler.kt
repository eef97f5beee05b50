/*
 * Maps each checkout side effect to either a navigation call on the given controller or a short
 * toast shown with the given context.
 */
package com.telvifen.merchant.feature.checkout

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.presentation.feature.checkout.CheckoutSideEffect

@Suppress("FunctionName")
internal fun SideEffectHandler(
    navController: NavHostController,
    context: Context,
    genericErrorMessage: String,
): (CheckoutSideEffect) -> Unit = { sideEffect ->
    when (sideEffect) {
        // popBackStack's Boolean result is discarded, so nothing happens here when there is no
        // destination to pop.
        CheckoutSideEffect.GoBack -> navController.popBackStack()
        is CheckoutSideEffect.GoToOrderDetailsScreen -> navController.navigateToScreen(
            route = "orders/${sideEffect.orderId}",
            popUpToHome = true,
        )
        // Uses navigateToScreen's default popUpToHome, unlike the order route above, which embeds
        // the id (orderId 42 gives "orders/42") and sets popUpToHome to true.
        CheckoutSideEffect.GoToCustomerDetailsScreen -> navController.navigateToScreen(
            route = "customer-details",
        )
        // The generic error toast shows the text passed into this factory, while the market one
        // shows the message carried by the effect.
        CheckoutSideEffect.ShowGenericError -> Toast.makeText(context, genericErrorMessage, Toast.LENGTH_SHORT).show()
        is CheckoutSideEffect.ShowMarketDisabledToast -> Toast.makeText(context, sideEffect.marketDisabledMessage, Toast.LENGTH_SHORT).show()
    }
}
