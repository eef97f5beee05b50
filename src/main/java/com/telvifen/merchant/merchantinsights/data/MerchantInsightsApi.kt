/*
 * Requests an insight URL for a MerchantInsight: the insight is mapped to a type string and
 * metabase id, formatted into a query path, and fetched with a suspending GET on the data
 * dispatcher.
 */
package com.telvifen.merchant.merchantinsights.data

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.merchantinsights.data.remote.mapper.toData
import com.telvifen.merchant.merchantinsights.data.remote.model.InsightUrlResponse
import com.telvifen.merchant.merchantinsights.domain.entity.MerchantInsight
import com.telvifen.network.HttpClient
// HttpClient's own get returns a Single; this is the suspending extension of the same name.
import com.telvifen.network.get as suspendingGet
import kotlinx.coroutines.withContext

private const val MERCHANT_INSIGHTS_PATH = "api/engagement/analytics"

class MerchantInsightsApi(
    private val httpClient: HttpClient,
    private val dispatcher: DataDispatcher,
) {
    suspend fun getInsightUrl(type: MerchantInsight): InsightUrlResponse {
        val parameter = type.toData()
        return withContext(dispatcher) {
            // The two-string call resolves to the companion's path builder, not back to this
            // method.
            httpClient.suspendingGet<InsightUrlResponse>(
                path = getInsightUrl(parameter.type, parameter.metabaseId.toString()),
            )
        }
    }
    companion object {
        /**
         * For type "sales" and id "42" this yields "api/engagement/analytics?type=sales&id=42";
         * values are inserted as given.
         */
        fun getInsightUrl(type: String, id: String) = "$MERCHANT_INSIGHTS_PATH?type=$type&id=$id"

    }
}
