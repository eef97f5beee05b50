/*
 * Holds the immutable state of the orders screen: the order list flags, the date range and
 * filters, the country choices, the TikTok leads tab and which bottom sheet is open. The initial
 * value shows the orders tab with no filters, and both tabs' date ranges are formatted from the
 * same default dates.
 */
package com.telvifen.merchant.presentation.feature.orders

import com.telvifen.country.model.Country
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableLead
import com.telvifen.merchant.presentation.feature.orders.model.DisplayableOrder
import com.telvifen.merchant.utils.DateTools.display
import com.telvifen.order.domain.model.OrderStatusStage
import com.telvifen.order.domain.model.OrdersFilters

data class OrdersScreenState(
    val showEmpty: Boolean,
    val orders: List<DisplayableOrder>,
    val showError: Boolean,
    val showLoading: Boolean,
    val currentFromDate: String,
    val currentToDate: String,
    val filteringStatus: OrderStatusStage?,
    val filteringText: String?,
    val currentCountry: String?,
    val supportedCountries: List<Country>,
    val anyFiltersApplied: Boolean,
    val isCustomerFeedbackButtonEnabled: Boolean = false,
    val isTikTokLeadsTabVisible: Boolean,
    val selectedTab: Tab,
    val tikTokLeadsTabState: TikTokLeadTabState,
    val bottomSheet: BottomSheet?,
) {

    /**
     * Only one sheet can be open at a time. A null bottomSheet means none is shown, and
     * LeadDetails carries the lead it displays.
     */
    sealed class BottomSheet {
        object OrderFilters: BottomSheet()
        data class LeadDetails(val lead: DisplayableLead): BottomSheet()
    }

    /**
     * Keeps the leads tab's own date range separate from the orders range, though both start from
     * the same default dates.
     */
    data class TikTokLeadTabState(
        val leads: List<DisplayableLead>,
        val fromDate: String,
        val toDate: String,
    ) {
        companion object {
            /**
             * The date strings are formatted once, when this companion object is first accessed,
             * and stay fixed after that.
             */
            val initial = TikTokLeadTabState(
                leads = emptyList(),
                fromDate = OrdersFilters.InitialDates.fromDate.display(),
                toDate = OrdersFilters.InitialDates.toDate.display(),
            )
        }
    }

    enum class Tab {
        TikTokLeads,
        Orders,
    }

    companion object {
        /**
         * Starts on the orders tab with the leads tab hidden, nothing loading, and no status, text
         * or country filter.
         */
        val initial = OrdersScreenState(
            showEmpty = false,
            orders = emptyList(),
            showError = false,
            showLoading = false,
            currentFromDate = OrdersFilters.InitialDates.fromDate.display(),
            currentToDate = OrdersFilters.InitialDates.toDate.display(),
            filteringStatus = null,
            filteringText = null,
            currentCountry = null,
            supportedCountries = emptyList(),
            anyFiltersApplied = false,
            isTikTokLeadsTabVisible = false,
            selectedTab = Tab.Orders,
            tikTokLeadsTabState = TikTokLeadTabState.initial,
            bottomSheet = null,
        )
    }
}
