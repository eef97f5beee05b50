/*
 * Holds checkout totals as display-ready strings with their currency, so values arrive already
 * formatted; Initial provides a blank placeholder.
 */
package com.telvifen.merchant.presentation.feature.checkout

import com.telvifen.country.model.Currency
import com.telvifen.country.model.EGP

data class CheckoutOverview(
    val totalProductsPrice: String,
    val totalProfit: String,
    val profitVat: String,
    val netProfit: String,
    val numberOfProducts: String,
    val currency: Currency
) {
    companion object {
        /**
         * Every amount starts as an empty string, and the currency defaults to EGP until real
         * totals replace them.
         */
        val Initial: CheckoutOverview =
            CheckoutOverview(
                totalProductsPrice = "",
                totalProfit = "",
                profitVat = "",
                netProfit = "",
                numberOfProducts = "",
                currency = EGP
            )
    }
}
