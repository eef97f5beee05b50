/*
 * Implements the product review repository by reading reasons from a local hard-coded source and
 * sending submitted reviews to the remote API.
 */
package com.telvifen.merchant.productreview.data

import com.telvifen.merchant.productreview.data.local.HardcodedProductReviewReasons
import com.telvifen.merchant.productreview.data.remote.ProductReviewApi
import com.telvifen.merchant.productreview.data.remote.request.mapToApi
import com.telvifen.merchant.productreview.domain.ProductReviewRepository
import com.telvifen.merchant.productreview.domain.entity.ProductReview

class ProductReviewRepositoryImpl internal constructor(
    private val productReviewApi: ProductReviewApi,
    private val hardcodedProductReviewReasons: HardcodedProductReviewReasons,
) : ProductReviewRepository {

    override suspend fun getReasons(): List<String> {
        return hardcodedProductReviewReasons.getAll()
    }

    override suspend fun submitReview(review: ProductReview) {
        // The reasons pass through the hard-coded source's mapToArabic before the request is
        // built, so the request body gets the mapped list, not review.reasons as given.
        val mappedReasons = hardcodedProductReviewReasons.mapToArabic(review.reasons)
        val requestBody = review.mapToApi(mappedReasons)
        // The product id goes to the API as a separate argument next to the request body.
        productReviewApi.submitProductReview(requestBody, review.productId)
    }

}
