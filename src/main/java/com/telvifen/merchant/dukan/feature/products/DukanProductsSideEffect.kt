/*
 * One-off actions for the products screen: report a submit failure or success, edit a product by
 * SKU, or open a store URL.
 */
package com.telvifen.merchant.dukan.feature.products

sealed class DukanProductsSideEffect {
    object ShowSubmittingError : DukanProductsSideEffect()
    object ShowSubmittingSuccess : DukanProductsSideEffect()
    data class EditProduct(val sku: String) : DukanProductsSideEffect()
    data class ViewProductInStore(val url: String) : DukanProductsSideEffect()
}
