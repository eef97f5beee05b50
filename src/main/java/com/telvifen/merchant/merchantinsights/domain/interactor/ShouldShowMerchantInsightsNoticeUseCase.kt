package com.telvifen.merchant.merchantinsights.domain.interactor

import com.telvifen.merchant.merchantinsights.domain.MerchantInsightsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ShouldShowMerchantInsightsNoticeUseCase(
    private val repository: MerchantInsightsRepository,
) {
    /**
     * An unknown (null) answer counts as true: the notice shows until it is acknowledged.
     */
    operator fun invoke(): Flow<Boolean> {
        return repository.shouldShowMerchantInsightsNotice().map { it ?: true }
    }
}
