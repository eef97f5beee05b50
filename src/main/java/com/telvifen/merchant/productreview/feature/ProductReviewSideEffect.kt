/*
 * Lists the one-off signals the presenter emits: go back or show an error.
 */
package com.telvifen.merchant.productreview.feature

sealed class ProductReviewSideEffect {
    object GoBack: ProductReviewSideEffect()
    object Error: ProductReviewSideEffect()
}
