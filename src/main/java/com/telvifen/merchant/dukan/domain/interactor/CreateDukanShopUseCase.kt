/*
 * Creates a shop from a store name and a slug, forwarding both unchanged to the repository.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository

class CreateDukanShopUseCase(
    private val dukanRepository: DukanRepository,
) {

    suspend operator fun invoke(storeName: String, slug: String) {
        dukanRepository.createShop(storeName, slug)
    }
}
