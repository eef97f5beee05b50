/*
 * Adapts a subcategory click handler to a String-taking callback that always reports the bound
 * subcategory.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

internal class SubCategoryClick(private val onClick: (DisplayableCategory) -> Unit, private val subCategory: DisplayableCategory) :
    (String) -> Unit {
    /**
     * The string argument is ignored.
     */
    override fun invoke(p1: String) {
        onClick(subCategory)
    }
}
