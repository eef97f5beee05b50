/*
 * Lists the user actions a product review screen reports, each data case carrying its input; being
 * sealed, handlers can match exhaustively.
 */
package com.telvifen.merchant.productreview.feature

sealed class ProductReviewViewEvent {
    data class Init(val productId: String, val productName: String) : ProductReviewViewEvent()
    data class ProductRatingChanged(val rating: Int) : ProductReviewViewEvent()
    data class PriceRatingChanged(val rating: Int) : ProductReviewViewEvent()
    data class ReasonTapped(val index: Int) : ProductReviewViewEvent()
    data class ContentChanged(val content: String) : ProductReviewViewEvent()
    /**
     * Actions without data are singleton objects.
     */
    object SubmitClicked : ProductReviewViewEvent()
    object BackButtonClicked : ProductReviewViewEvent()
}
