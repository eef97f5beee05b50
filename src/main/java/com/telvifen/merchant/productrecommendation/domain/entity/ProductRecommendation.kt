/*
 * Holds one product recommendation: its id, the time it was made, and a list of results, each a
 * product with SKU, name, media, prices in one currency, and optional rates.
 */
package com.telvifen.merchant.productrecommendation.domain.entity

import com.soywiz.klock.DateTime
import com.telvifen.country.model.Currency
import com.telvifen.merchant.utils.Percentage
import com.telvifen.merchant.utils.Price

data class ProductRecommendation(
    val recommendationId: String,
    val recommendedAt: DateTime,
    val results: List<Result>
) {
    data class Result(
        val id: String,
        val sku: String,
        val name: String,
        val media: String,
        val currency: Currency,
        val sellingPrice: Price,
        val profit: Price,
        val confirmationRate: Percentage?,
        val deliveryRate: Percentage?
    )
}
