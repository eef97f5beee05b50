/*
 * Provides a click handler for a displayable category that ignores every category passed to it.
 */
package com.telvifen.merchant.feature.allcategories

import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

private object AllCategoriesScreenCategoryClick : (DisplayableCategory) -> Unit {
    override fun invoke(it: DisplayableCategory) {
        // No-op
    }
}
