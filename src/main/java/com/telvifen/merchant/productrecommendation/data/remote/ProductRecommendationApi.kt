package com.telvifen.merchant.productrecommendation.data.remote

import com.telvifen.merchant.productrecommendation.data.remote.model.GetProductsRecommendationResponse
import com.telvifen.network.HttpClient
// HttpClient's own get returns a Single; this is the suspending extension of the same name.
import com.telvifen.network.get as suspendingGet
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

/**
 * Relative path; the HttpClient call below requests it with a GET.
 */
private const val PRODUCTS_RECOMMENDATION_API = "api/products/recommendation"

class ProductRecommendationApi(private val client: HttpClient) {

    /**
     * Suspends until the body is read and decoded into the response model.
     */
    suspend fun getProductsRecommendation(): GetProductsRecommendationResponse =
        client.suspendingGet<HttpResponse>(PRODUCTS_RECOMMENDATION_API).body()

}
