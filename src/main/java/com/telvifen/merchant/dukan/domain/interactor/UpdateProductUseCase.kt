/*
 * Updates one product by SKU through the repository: one overload writes its prices, the other
 * writes its description and then its title.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository

class UpdateProductUseCase(
    private val dukanRepository: DukanRepository
) {
    suspend operator fun invoke(sku: String, sellingPrice: Double, originalPrice: Double?) {
        dukanRepository.updateProductPrices(sku, sellingPrice, originalPrice)
    }

    suspend operator fun invoke(sku: String, description: String, name: String) {
        // The calls run in order, so if the description update throws, the title update never
        // runs.
        dukanRepository.updateProductDescription(sku, description)
        dukanRepository.updateProductTitle(sku, name)
    }
}
