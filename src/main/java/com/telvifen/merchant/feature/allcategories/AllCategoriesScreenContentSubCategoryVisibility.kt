/*
 * Composable wrapper that places an AnimatedVisibility inside the given row scope, shown only
 * while the selected category has no subcategories.
 */
package com.telvifen.merchant.feature.allcategories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

private class AllCategoriesScreenContentSubCategoryVisibility(
    private val rowScope: RowScope,
    private val selectedCategory: DisplayableCategory
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The RowScope receiver selects the row variant of AnimatedVisibility, whose default enter
        // and exit transitions animate horizontally.
        with(rowScope) {
            AnimatedVisibility(
                visible = selectedCategory.subCategories.isEmpty(),
            ) { }
        }
    }
}
