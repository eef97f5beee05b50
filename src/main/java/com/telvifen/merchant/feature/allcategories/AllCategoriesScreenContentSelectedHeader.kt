/*
 * Wraps the selected category's header as a composable that takes a lazy item scope, forwarding
 * the category's id and name plus the explore callback to SelectedCategoryHeader.
 */
package com.telvifen.merchant.feature.allcategories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

private class AllCategoriesScreenContentSelectedHeader(
    private val selectedCategory: DisplayableCategory,
    private val onExploreCategoryClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only id and name are passed, so other fields of the category never reach the header.
        SelectedCategoryHeader(
            selectedCategory.id,
            selectedCategory.name,
            onExploreCategoryClick
        )
    }
}
