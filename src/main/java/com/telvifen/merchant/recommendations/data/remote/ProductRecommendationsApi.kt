/*
 * Fetches recommended products from one fixed path with an HTTP GET. The call runs on the injected
 * data dispatcher, so callers may suspend from any context. The result comes back as a
 * ProductRecommendationsApiResponse, which the mapper turns into domain types.
 */
package com.telvifen.merchant.recommendations.data.remote

import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.recommendations.data.remote.model.ProductRecommendationsApiResponse
import com.telvifen.network.HttpClient
import com.telvifen.network.get

import kotlinx.coroutines.withContext

private const val PRODUCT_RECOMMENDATIONS_PATH = "api/products/recommended"

internal class ProductRecommendationsApi(
    private val httpClient: HttpClient,
    private val dispatcher: DataDispatcher
) {
    suspend fun getProductRecommendations(): ProductRecommendationsApiResponse =
        withContext(dispatcher) {
            httpClient.get(
                path = PRODUCT_RECOMMENDATIONS_PATH,
                queryParameters = mapOf(
                    "page" to 1.toString(),
                    "pageSize" to 50.toString(),
                ),
            )
        }
}
