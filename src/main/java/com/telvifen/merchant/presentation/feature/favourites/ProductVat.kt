/*
 * Holds a product's VAT and net profit as text, each defaulting to empty.
 */
package com.telvifen.merchant.presentation.feature.favourites

data class ProductVat(
    val productId: String = "",
    val vat: String = "",
    val netProfit: String = ""
)
