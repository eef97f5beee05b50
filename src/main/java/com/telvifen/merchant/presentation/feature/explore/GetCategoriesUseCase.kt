/*
 * Returns the repository's category list as a Single. It adds no filtering, mapping or caching of
 * its own.
 */
package com.telvifen.merchant.presentation.feature.explore

import com.badoo.reaktive.single.Single
import com.telvifen.product.domain.ProductsRepository
import com.telvifen.product.domain.model.Category

class GetCategoriesUseCase(
    private val productsRepository: ProductsRepository,
) {
    operator fun invoke() : Single<List<Category>> {
        return productsRepository.categories()
    }
}
