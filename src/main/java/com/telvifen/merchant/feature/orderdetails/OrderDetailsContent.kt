/*
 * Chooses what the order details body shows from the current screen state, read on each
 * recomposition: a loading screen, an empty screen, an error screen, or the order result followed
 * by its activity section. The result and activity views both send their events to the same
 * onEvent callback. The padding argument is not applied.
 */
package com.telvifen.merchant.feature.orderdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telvifen.merchant.compose.base.ComposeLoadingScreen
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsScreenState
import com.telvifen.merchant.presentation.feature.orderdetails.OrderDetailsViewEvent

// Content composable for order details
internal data class OrderDetailsContent(
    private val screenState: State<OrderDetailsScreenState>,
    private val onEvent: (OrderDetailsViewEvent) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Branches are tested top to bottom, so loading takes precedence, and a missing order
        // shows the empty screen even when showError is set.
        when {
            screenState.value.showLoading -> {
                ComposeLoadingScreen()
            }

            screenState.value.showEmpty || screenState.value.order == null -> {
                EmptyErrorScreen()
            }

            screenState.value.showError -> {
                ErrorScreen()
            }

            else -> {
                // order was checked for null above
                val order = screenState.value.order!!
                val lead = screenState.value.lead
                val isLeadDetailsExpanded = screenState.value.isLeadDetailsExpanded
                val isCancellable = screenState.value.isCancellable
                // Non-null assertion: a state with an order but no displayable variants throws
                // during composition.
                val displayableVariants = screenState.value.displayableVariants!!

                OrderDetailsResultScreen(
                    order = order,
                    lead = lead,
                    isLeadDetailsExpanded = isLeadDetailsExpanded,
                    isCancellable = isCancellable,
                    onEvent = onEvent,
                    displayableVariants = displayableVariants
                )

                // The activity section keeps its own loading and error flags, separate from the
                // screen-level ones.
                ComposeOrderActivity(
                    onEvent = onEvent,
                    orderActivity = screenState.value.showOrderActivity,
                    orderActivityIsLoading = screenState.value.showLoadingOrderActivity,
                    orderActivityError = screenState.value.showErrorLoadingOrderActivity
                )
            }
        }
    }
}
