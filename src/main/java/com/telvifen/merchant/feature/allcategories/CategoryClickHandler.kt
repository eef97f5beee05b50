/*
 * Adapts a category callback to a String callback: the incoming string is ignored and the stored
 * category is passed on.
 */
package com.telvifen.merchant.feature.allcategories

import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

internal class CategoryClickHandler(
    private val onCategoryClick: (DisplayableCategory) -> Unit,
    private val category: DisplayableCategory,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onCategoryClick(category)
    }
}
