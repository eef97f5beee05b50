/*
 * User input on the products screen. Every event carries the SKU it targets, except Init and
 * Submit, which take no data.
 */
package com.telvifen.merchant.dukan.feature.products

sealed class DukanProductsViewEvent {

    object Init : DukanProductsViewEvent()
    data class ProductToBeAddedChange(val sku: String) : DukanProductsViewEvent()
    data class DeleteProductClick(val sku: String) : DukanProductsViewEvent()
    data class EditProductClick(val sku: String) : DukanProductsViewEvent()
    data class ViewProductClick(val sku: String) : DukanProductsViewEvent()
    data class ProductToBeAddedSubmit(val sku: String) : DukanProductsViewEvent()
    /**
     * Carries the wanted added state along with the SKU, so the same event can both add and remove
     * a product.
     */
    data class ProductAddedChange(val added: Boolean, val sku: String) : DukanProductsViewEvent()
    object Submit : DukanProductsViewEvent()
}
