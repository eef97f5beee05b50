/*
 * Returns grid-item content without composing it here; when invoked, it shows the
 * no-search-products screen with a term built from the selected categories.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.telvifen.merchant.compose.base.NoSearchProductsScreen
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

/**
 * Level 2 may be null but levels 3 and 4 may not; all three go unchanged to
 * constructMissingCategoryTerm.
 */
internal fun NoProductsItem(
    navController: NavHostController,
    level2SelectedCategory: DisplayableCategory?,
    level3SelectedCategory: DisplayableCategory,
    level4SelectedCategory: DisplayableCategory
): @Composable LazyGridItemScope.() -> Unit = {
    NoSearchProductsScreen(
        navController,
        constructMissingCategoryTerm(
            level2SelectedCategory,
            level3SelectedCategory,
            level4SelectedCategory
        )
    )
}
