/*
 * Declares a nullable notice-flag stream, a suspend call acknowledging the notice, and a suspend
 * lookup of a nullable URL per MerchantInsight.
 */
package com.telvifen.merchant.merchantinsights.domain

import com.telvifen.merchant.merchantinsights.domain.entity.MerchantInsight
import kotlinx.coroutines.flow.Flow

interface MerchantInsightsRepository {
    fun shouldShowMerchantInsightsNotice(): Flow<Boolean?>
    suspend fun setMerchantInsightsNoticeAcknowledged()
    suspend fun getInsightsUrl(type: MerchantInsight): String?
}
