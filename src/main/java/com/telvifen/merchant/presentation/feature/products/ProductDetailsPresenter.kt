package com.telvifen.merchant.presentation.feature.products

import com.telvifen.country.model.Currency
import com.telvifen.country.model.SAR
import com.telvifen.country.model.USD
import com.telvifen.merchant.utils.Price

private const val DefaultDeliveryRateForCPA = 33
private const val DeliveryRateForCPAStep = 6
/**
 * Number of SAR per one USD; SAR amounts are divided by it.
 */
private const val SAR_TO_USD_EXCHANGE_RATE = 3.75
private const val KeywordsSneakPeekSize = 1

// SAR amounts are converted to USD; any other currency is kept as is.
private fun cpa(value: Double, currency: Currency): ProductsScreenState.CpaCalculator.Calculated.Cpa =
    when (currency) {
        // For example, 75.0 SAR becomes Price(20.0) in USD.
        SAR -> ProductsScreenState.CpaCalculator.Calculated.Cpa(
            price = Price(value / SAR_TO_USD_EXCHANGE_RATE),
            currency = USD
        )
        else -> ProductsScreenState.CpaCalculator.Calculated.Cpa(
            price = Price(value),
            currency = currency
        )
    }
