/*
 * Used as a suspending effect body that tells the presenter which product is being reviewed.
 */
package com.telvifen.merchant.feature.productreview

import com.telvifen.merchant.productreview.feature.ProductReviewPresenter
import com.telvifen.merchant.productreview.feature.ProductReviewViewEvent

import kotlinx.coroutines.CoroutineScope

internal class ProductReviewScreenInitEffect(
    private val presenter: ProductReviewPresenter,
    private val productId: String,
    private val productName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sends one Init event with the id and name given at construction.
        presenter.onEvent(ProductReviewViewEvent.Init(productId = productId, productName = productName))
    }
}
