/*
 * Deletes the product with the given SKU by handing it directly to the repository.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository

class DeleteProductUseCase(
    private val dukanRepository: DukanRepository,
) {

    suspend operator fun invoke(sku: String) {
        dukanRepository.deleteProduct(sku)
    }
}
