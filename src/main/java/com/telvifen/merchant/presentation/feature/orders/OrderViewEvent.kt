/*
 * Defines every user action and lifecycle signal the orders screen can send, each carrying only
 * the data its handler needs. Because the class is sealed, a `when` over it must cover every case,
 * so adding an event forces each exhaustive handler to change.
 */
package com.telvifen.merchant.presentation.feature.orders

import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableOrder

sealed class OrderViewEvent {
    data class Init(val status: String?) : OrderViewEvent()
    data class TabClick(val tab: OrdersScreenState.Tab) : OrderViewEvent()
    data class StartDatePicked(val date: String) : OrderViewEvent()
    data class EndDatePicked(val date: String) : OrderViewEvent()
    data class FilterClicked(val filterId: String?) : OrderViewEvent()
    data class FilterCountry(val country: String?) : OrderViewEvent()
    data class FilterOrderId(val orderId: String) : OrderViewEvent()
    object ClearFilters : OrderViewEvent()
    data class OrderClicked(val order: DisplayableOrder) : OrderViewEvent()
    object CustomerFeedbackButtonClicked : OrderViewEvent()
    object ShowOrderFiltersClick : OrderViewEvent()
    object ClearOrderId : OrderViewEvent()
    object ExploreProductsClicked : OrderViewEvent()
    object NextPageRequested : OrderViewEvent()
    object RetryClicked : OrderViewEvent()
    /**
     * The lead events form a nested sealed branch, so a handler can match `TikTokLeads` once and
     * then dispatch its subcases on their own.
     */
    sealed class TikTokLeads : OrderViewEvent() {
        data class FromDatePick(val date: String) : TikTokLeads()
        data class ToDatePick(val date: String) : TikTokLeads()
        object CustomerServiceClick : TikTokLeads()
        data class LeadDetailsClick(val lead: DisplayableLead) : TikTokLeads()
    }
}
