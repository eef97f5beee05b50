/*
 * Looks up stock availability for one SKU by delegating directly to the repository.
 */
package com.telvifen.merchant.product.domain

import com.telvifen.merchant.product.domain.entity.StockAvailability

class GetStockAvailabilityUseCase(private val repository: ProductRepository) {

    suspend operator fun invoke(sku: String): StockAvailability = repository.getProductAvailability(sku)
}
