/*
 * Immutable state for the all-categories screen, which the presenter replaces through copy. The
 * initial value has loading on, no error, no categories, no selection, no country abbreviation and
 * no expanded headers.
 */
package com.telvifen.merchant.presentation.feature.allcategories

import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

/**
 * The presenter checks only whether a key is present in expandedCategories; every value it stores
 * is true.
 */
data class AllCategoriesScreenState(
    val showError: String?,
    val showLoading: Boolean,
    val categories: List<DisplayableCategory>,
    val selectedCategory: DisplayableCategory?,
    val countryAbbreviation: String? = null,
    val expandedCategories: Map<String, Boolean>
) : BaseScreenState() {
    companion object {
        val initial = AllCategoriesScreenState(
            showError = null,
            showLoading = true,
            categories = listOf(),
            selectedCategory = null,
            expandedCategories = mapOf()
        )
    }
}
