/*
 * Passes a request to turn embedded checkout on or off straight through to the shop repository.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository

class UpdateEmbeddedCheckoutStateUseCase(
    private val dukanRepository: DukanRepository
) {
    suspend operator fun invoke(enable: Boolean) {
        dukanRepository.updateEmbeddedCheckoutState(enable)
    }
}
