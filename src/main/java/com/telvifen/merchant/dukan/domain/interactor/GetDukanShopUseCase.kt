/*
 * Returns the current shop exactly as the repository supplies it, and any exception from the
 * repository reaches the caller.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository
import com.telvifen.merchant.dukan.domain.entity.DukanShop

class GetDukanShopUseCase(
    private val dukanRepository: DukanRepository,
) {

    suspend operator fun invoke(): DukanShop {
        return dukanRepository.getShop()
    }
}
