/*
 * Picks one country's market status out of the repository's full map and, when none is found,
 * falls back to an enabled status with an empty message.
 */
package com.telvifen.merchant.marketstatus.domain.interactors

import com.telvifen.country.model.Country
import com.telvifen.merchant.marketstatus.domain.MarketStatusRepository
import com.telvifen.merchant.marketstatus.domain.entity.MarketStatus

class GetMarketStatusUseCase(
    private val marketStatusRepository: MarketStatusRepository,
) {
    /**
     * A country that is missing from the map and one mapped to null both get the fallback, because
     * firstOrNull yields null in both cases.
     */
    suspend operator fun invoke(country: Country): MarketStatus {
        return marketStatusRepository.getMarketStatuses().filterKeys {
            it == country
        }.map {
            it.value
        }.firstOrNull() ?: MarketStatus(message = "", isMarketDisabled = false)
    }
}
