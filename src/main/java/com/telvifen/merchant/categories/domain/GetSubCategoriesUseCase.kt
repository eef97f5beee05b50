/*
 * Finds the first node, depth-first, whose id equals categoryId and returns its direct children's
 * data; null when no node matches.
 */
package com.telvifen.merchant.categories.domain

import com.telvifen.merchant.categories.domain.model.Category

class GetSubCategoriesUseCase(private val categoriesRepository: CategoriesRepository) {
    suspend operator fun invoke(categoryId: String): List<Category>? =
        categoriesRepository.getAllCategories()
            .findNode { node -> node.data.categoryId == categoryId }
            ?.children
            ?.map { it.data }
}
