/*
 * Marks the merchant insights notice as acknowledged. It only delegates to the repository and adds
 * no logic of its own.
 */
package com.telvifen.merchant.merchantinsights.domain.interactor

import com.telvifen.merchant.merchantinsights.domain.MerchantInsightsRepository

class SetMerchantInsightsNoticeAcknowledgedUseCase(
    private val repository: MerchantInsightsRepository,
) {
    suspend operator fun invoke() {
        repository.setMerchantInsightsNoticeAcknowledged()
    }
}
