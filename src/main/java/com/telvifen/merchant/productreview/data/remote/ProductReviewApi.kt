/*
 * Sends a product review as a POST to a path built from the product id, serializing the request
 * with its own serializer.
 */
package com.telvifen.merchant.productreview.data.remote

import com.badoo.reaktive.completable.blockingAwait
import com.telvifen.core.dispatcher.DataDispatcher
import com.telvifen.merchant.productreview.data.remote.request.ProductReviewRequest
import com.telvifen.network.HttpClient
import kotlinx.coroutines.withContext

internal class ProductReviewApi(
    private val httpClient: HttpClient,
    private val dispatcher: DataDispatcher
) {

    private fun getApiPath(productId: String): String {
        return "/api/products/$productId/review"
    }

    suspend fun submitProductReview(
        review: ProductReviewRequest,
        productId: String
    ) {
        // Runs on the data dispatcher because blockingAwait holds the thread until the post
        // completes; the suspend call returns only then.
        withContext(dispatcher) {
            httpClient.postToCompletable(
                getApiPath(productId),
                ProductReviewRequest.serializer(),
                review
            ).blockingAwait()
        }
    }

}
