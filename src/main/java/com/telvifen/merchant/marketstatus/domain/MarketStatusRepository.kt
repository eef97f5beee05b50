package com.telvifen.merchant.marketstatus.domain

import com.telvifen.country.model.Country
import com.telvifen.merchant.marketstatus.domain.entity.MarketStatus

interface MarketStatusRepository {
    /**
     * Each country maps to at most one status; a country without one maps to null, left for
     * callers to handle.
     */
    suspend fun getMarketStatuses(): Map<Country, MarketStatus?>
}
