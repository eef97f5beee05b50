/*
 * Wraps one category's subcategory grid as a composable invoked inside an animated visibility
 * scope, passing the category and both click callbacks through unchanged.
 */
package com.telvifen.merchant.feature.allcategories

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

private class AllCategoriesScreenContentSubCategoriesGrid(
    private val category: DisplayableCategory,
    private val onSubCategoryClick: (String) -> Unit,
    private val onExploreSubCategoryClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Makes the AnimatedVisibilityScope the receiver, so SubCategoriesGrid is called within
        // that scope.
        with(scope) {
            SubCategoriesGrid(
                category,
                onSubCategoryClick,
                onExploreSubCategoryClick
            )
        }
    }
}
