package com.telvifen.merchant.merchantinsights.domain.interactor

import com.telvifen.merchant.merchantinsights.domain.MerchantInsightsRepository
import com.telvifen.merchant.merchantinsights.domain.entity.MerchantInsight

class GetInsightsUrlUseCase(
    private val repository: MerchantInsightsRepository,
) {
    /**
     * Throws when the repository has no URL for the insight.
     */
    suspend operator fun invoke(type: MerchantInsight): String {
        return requireNotNull(repository.getInsightsUrl(type))
    }
}
