/*
 * Passes paging and sort order straight to the repository's pre-order query, then drops groups
 * whose primary variant is not visible.
 */
package com.telvifen.merchant.product.domain

import com.telvifen.merchant.product.domain.entity.Product
import com.telvifen.product.domain.model.VariantGroup

class GetPreOrderProductsUseCase(
    private val repository: ProductRepository,
) {
    suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        sortBy: Product.SortBy,
    ): List<VariantGroup> {
        // Filtering after paging can leave a page short.
        return repository.getPreOrderProducts(page, pageSize, sortBy).filter { it.primaryVariant.availabilityInfo.isVisible() }
    }
}
