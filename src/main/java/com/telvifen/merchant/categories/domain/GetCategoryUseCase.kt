/*
 * Looks up a single category by loading the full tree and searching it for a matching categoryId.
 * It returns null when findNode finds no node.
 */
package com.telvifen.merchant.categories.domain

import com.telvifen.merchant.categories.domain.model.Category

class GetCategoryUseCase(private val categoriesRepository: CategoriesRepository) {

    suspend operator fun invoke(
        categoryId: String
    ): Category? =
        categoriesRepository.getAllCategories().findNode { it.data.categoryId == categoryId }?.data
}
