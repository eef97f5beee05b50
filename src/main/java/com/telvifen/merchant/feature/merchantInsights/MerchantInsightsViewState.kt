/*
 * Immutable snapshot of the insights screen, which the presenter replaces through copy. It holds
 * the insight choices, the selected one, its fetched URL and an error flag.
 */
package com.telvifen.merchant.feature.merchantinsights

import com.telvifen.merchant.merchantinsights.domain.entity.MerchantInsight

data class MerchantInsightsViewState(
    val availableInsights: List<MerchantInsight>,
    val selectedInsight: MerchantInsight,
    val insightsUrl: String,
    val showError: Boolean,
) {
    companion object {
        private val initialState: MerchantInsightsViewState =
            MerchantInsightsViewState(
                availableInsights =
                    listOf(
                        MerchantInsight.MyOrders,
                        MerchantInsight.SoldProducts,
                        MerchantInsight.SoldProvinces,
                        MerchantInsight.Upselling,
                    ),
                selectedInsight = MerchantInsight.MyOrders,
                insightsUrl = "",
                showError = false,
            )

        /**
         * Starts with MyOrders selected; insightsUrl keeps its initial value until the first fetch
         * succeeds. Each call returns the same shared instance.
         */
        val initial: MerchantInsightsViewState
            get() = initialState
    }
}
