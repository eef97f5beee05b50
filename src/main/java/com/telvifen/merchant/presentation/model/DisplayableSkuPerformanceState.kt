/*
 * Lists the states of the SKU performance section, from hidden or a bare button up to content
 * showing delivery and confirmation rates as text.
 */
package com.telvifen.merchant.presentation.model

sealed interface DisplayableSkuPerformanceState {
    object Hidden : DisplayableSkuPerformanceState

    object MissingContent : DisplayableSkuPerformanceState

    object Button : DisplayableSkuPerformanceState

    data class Content(
        val deliveryRate: String,
        val confirmationRate: String,
    ) : DisplayableSkuPerformanceState {
        companion object {
            /**
             * Both rates start as empty strings.
             */
            val Initial =
                Content(
                    deliveryRate = "",
                    confirmationRate = "",
                )
        }
    }
}
