/*
 * Removes one media item, identified by its URL, from the product with the given SKU.
 */
package com.telvifen.merchant.dukan.domain.interactor

import com.telvifen.merchant.dukan.domain.DukanRepository

class DeleteProductMediaUseCase(
    private val dukanRepository: DukanRepository,
) {

    suspend operator fun invoke(sku: String, mediaUrl: String) {
        dukanRepository.deleteProductMedia(sku, mediaUrl)
    }
}
