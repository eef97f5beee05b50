/*
 * Defines the closed set of events the all-categories view can send. Because the class is sealed,
 * a `when` over these events can be exhaustive without an else branch.
 */
package com.telvifen.merchant.presentation.feature.allcategories

import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

sealed class AllCategoriesViewEvent {
    /**
     * Holds the starting state: the selected category, or null when nothing is selected, and a
     * flag per String key saying whether it is expanded.
     */
    data class Init(
        val selectedCategory: DisplayableCategory?,
        val expandedCategories: Map<String, Boolean>
    ) : AllCategoriesViewEvent()

    /**
     * Unlike CategorySelected, this carries only an id and a level.
     */
    data class CategorySelectedWithLevel(val categoryId: String, val level: Int) : AllCategoriesViewEvent()
    data class CategorySelected(val category: DisplayableCategory) : AllCategoriesViewEvent()
    data class ExploreCategorySelected(val categoryId: String, val level: Int) : AllCategoriesViewEvent()
    data class SubCategoryHeaderSelected(val subCategoryId: String) : AllCategoriesViewEvent()
}
