/*
 * Removes a TikTok pixel by its ID, passing the ID unchanged to the repository for deletion.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository

class DeleteTikTokPixelUseCase(
    private val dukanRepository: DukanRepository,
) {

    suspend operator fun invoke(pixelId: String) {
        dukanRepository.deleteTikTokPixel(pixelId)
    }
}
