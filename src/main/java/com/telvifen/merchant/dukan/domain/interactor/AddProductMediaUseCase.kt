/*
 * Attaches a media URI to the product with the given SKU and returns the String the repository
 * gives back.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository

class AddProductMediaUseCase(
    private val dukanRepository: DukanRepository,
) {

    suspend operator fun invoke(sku: String, mediaUri: String): String {
        return dukanRepository.addProductMedia(sku, mediaUri)
    }
}
