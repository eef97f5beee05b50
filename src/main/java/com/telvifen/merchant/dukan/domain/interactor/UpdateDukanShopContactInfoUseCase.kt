/*
 * Replaces the shop's contact email and phone number, taking its name and slug from a fresh read
 * of the shop.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository
import com.telvifen.merchant.dukan.domain.entity.DukanShop

class UpdateDukanShopContactInfoUseCase(private val dukanRepository: DukanRepository) {

    suspend operator fun invoke(email: String, phoneNumber: String) {
        val shop = dukanRepository.getShop()
        // The state is always written as Active, so updating the contact details of an inactive
        // shop also makes it active.
        dukanRepository.updateShop(
            state = DukanShop.State.Active,
            name = shop.name,
            slug = shop.slug,
            email = email,
            phoneNumber = phoneNumber,
        )
    }
}
