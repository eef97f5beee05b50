/*
 * Loads the shop's product list from the repository and returns it as is, with no filtering or
 * sorting.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository
import com.telvifen.merchant.dukan.domain.entity.DukanProduct

class GetDukanShopProductsUseCase(
    private val dukanRepository: DukanRepository,
) {

    suspend operator fun invoke(): List<DukanProduct> {
        return dukanRepository.getProducts()
    }
}
