/*
 * Use case that, when invoked like a function, suspends and returns the repository's full category
 * tree unchanged.
 */
package com.telvifen.merchant.categories.domain

import com.telvifen.merchant.categories.domain.model.Category
import com.telvifen.merchant.categories.domain.model.TreeNode

class GetCategoriesUseCase(private val categoriesRepository: CategoriesRepository) {

    suspend operator fun invoke(): TreeNode<Category> = categoriesRepository.getAllCategories()
}
