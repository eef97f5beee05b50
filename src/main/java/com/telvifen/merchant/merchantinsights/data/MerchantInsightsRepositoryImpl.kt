/*
 * Gets merchant insight URLs from the API and keeps a cached flag that decides whether the
 * insights notice is shown.
 */
package com.telvifen.merchant.merchantinsights.data

import com.telvifen.merchant.merchantinsights.data.local.MerchantInsightsCache
import com.telvifen.merchant.merchantinsights.domain.MerchantInsightsRepository
import com.telvifen.merchant.merchantinsights.domain.entity.MerchantInsight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MerchantInsightsRepositoryImpl(
    private val api: MerchantInsightsApi,
    private val cache: MerchantInsightsCache
) : MerchantInsightsRepository {
    override suspend fun getInsightsUrl(type: MerchantInsight) =
        api.getInsightUrl(type).url

    override suspend fun setMerchantInsightsNoticeAcknowledged() {
        // Ignores the current cached value and stores false, which the read below maps to hiding
        // the notice.
        cache.update { false }
    }

    override fun shouldShowMerchantInsightsNotice(): Flow<Boolean> {
        // A null value means nothing is stored yet, so the notice shows by default; a stored
        // Boolean passes through unchanged.
        return cache.get().map { value ->
            value == null || value
        }
    }
}
