/*
 * Fetches the first page of locked products, sorted by introduction time, and keeps only groups
 * whose primary variant is visible.
 */
package com.telvifen.merchant.product.domain

import com.telvifen.merchant.product.domain.entity.Product
import com.telvifen.product.domain.model.VariantGroup

private const val PAGE_SIZE = 100

class GetLockedProductsUseCase(private val repository: ProductRepository) {

    /**
     * Only page 1 is requested. Filtering happens after paging, so fewer than PAGE_SIZE groups may
     * come back.
     */
    suspend operator fun invoke(): List<VariantGroup> = repository.search(
        query = null,
        categoryId = null,
        sortBy = Product.SortBy.IntroducedAt,
        isLockedOnly = true,
        page = 1,
        pageSize = PAGE_SIZE,
    ).filter { it.primaryVariant.availabilityInfo.isVisible() }
}
