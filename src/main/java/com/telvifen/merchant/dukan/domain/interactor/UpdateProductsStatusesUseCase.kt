/*
 * Forwards a map of product keys to on/off flags to the repository and returns its result.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository

class UpdateProductsStatusesUseCase(private val dukanRepository: DukanRepository) {
    suspend operator fun invoke(
        products: Map<String, Boolean>
    ) = dukanRepository.updateProductsStatuses(products)
}
