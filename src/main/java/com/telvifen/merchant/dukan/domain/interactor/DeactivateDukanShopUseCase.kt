/*
 * Marks the current shop Inactive by reading it and writing it back with its name, slug, contact
 * email and phone unchanged.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository
import com.telvifen.merchant.dukan.domain.entity.DukanShop

class DeactivateDukanShopUseCase(
    private val dukanRepository: DukanRepository,
) {

    suspend operator fun invoke() {
        // The read comes first because updateShop takes every field, and all but the state are
        // copied from this shop.
        val shop = dukanRepository.getShop()
        dukanRepository.updateShop(
            state = DukanShop.State.Inactive,
            name = shop.name,
            slug = shop.slug,
            email = shop.contactEmail,
            phoneNumber = shop.contactPhoneNumber,
        )
    }
}
