/*
 * Declares the suspending product data operations the use cases rely on: paged search with
 * optional filters, per-SKU stock availability and paged pre-order listing.
 */
package com.telvifen.merchant.product.domain

import com.telvifen.merchant.product.domain.entity.Product
import com.telvifen.merchant.product.domain.entity.StockAvailability
import com.telvifen.product.domain.model.VariantGroup

interface ProductRepository {

    /**
     * GetLockedProductsUseCase calls this with a null query and category, isLockedOnly true and
     * page 1.
     */
    suspend fun search(
        query: String?,
        categoryId: String?,
        sortBy: Product.SortBy,
        isLockedOnly: Boolean,
        page: Int?,
        pageSize: Int?,
    ): List<VariantGroup>

    suspend fun getProductAvailability(sku: String): StockAvailability

    suspend fun getPreOrderProducts(
        page: Int,
        pageSize: Int,
        sortBy: Product.SortBy,
    ): List<VariantGroup>

}
