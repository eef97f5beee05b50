/*
 * Pairs a market status message with whether the market is disabled.
 */
package com.telvifen.merchant.marketstatus.domain.entity

data class MarketStatus (
    val message: String,
    val isMarketDisabled: Boolean,
)
