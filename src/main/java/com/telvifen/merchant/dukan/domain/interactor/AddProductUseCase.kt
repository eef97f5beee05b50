/*
 * Adds a product by its SKU through the repository, with no checks of its own.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository

class AddProductUseCase(
    private val dukanRepository: DukanRepository,
) {

    suspend operator fun invoke(sku: String) {
        dukanRepository.addProduct(sku)
    }
}
