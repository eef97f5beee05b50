/*
 * Describes what the order details screen shows: loading, empty and error flags for the order, and
 * whether it can be cancelled. It also holds the activity list, which has its own loading and
 * error flags, plus the order, its variants, the lead and whether the lead details are expanded.
 */
package com.telvifen.merchant.presentation.feature.orderdetails

import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.Screen
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead
import com.telvifen.merchant.presentation.model.DisplayableVariant
import com.telvifen.order.domain.model.Order
import com.telvifen.order.domain.model.OrderTrackingState

data class OrderDetailsScreenState(
    val showLoading: Boolean,
    val showEmpty: Boolean,
    val showError: Boolean,
    val isCancellable: Boolean,
    val showOrderActivity: List<OrderTrackingState>,
    val showLoadingOrderActivity: Boolean,
    val showErrorLoadingOrderActivity: Boolean,
    val order: Order?,
    val displayableVariants: List<DisplayableVariant>?,
    val lead: DisplayableLead?,
    val isLeadDetailsExpanded: Boolean,
    override val showScreen: Screen = Screen.NONE
) : BaseScreenState() {
    companion object {
        /**
         * This is the starting state: every flag is false, the activity list is empty, nullable
         * data is null and showScreen stays at Screen.NONE.
         */
        val Initial = OrderDetailsScreenState(
            showLoading = false,
            showEmpty = false,
            showError = false,
            isCancellable = false,
            showOrderActivity = listOf(),
            showLoadingOrderActivity = false,
            showErrorLoadingOrderActivity = false,
            order = null,
            displayableVariants = null,
            lead = null,
            isLeadDetailsExpanded = false
        )
    }
}
