/*
 * One review reason's text in English and in Arabic.
 */
package com.telvifen.merchant.productreview.data.local

internal data class MultiLingualProductReviewReason(
    val english: String,
    val arabic: String
)
