/*
 * Holds a wallet snapshot: settled and pending profit, pending order count, market status, and a
 * country that defaults to Egypt when omitted.
 */
package com.telvifen.merchant.wallet.domain.model

import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.marketstatus.domain.entity.MarketStatus

data class Wallet(
    val profit: Double,
    val pendingProfit: Double,
    val pendingOrders: Int,
    val country: Country = Egypt(),
    val marketStatus: MarketStatus
)
