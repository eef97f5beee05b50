package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

/**
 * Returns grid-item content instead of composing directly. Level 3 and level 4 values go to
 * CategoriesHeader's parameters of the same names.
 */
internal fun SecondLevelCategoryHeaderItem(
    level3Categories: List<DisplayableCategory>,
    level3SelectedCategory: DisplayableCategory,
    onLevel3CategorySelected: (DisplayableCategory) -> Unit,
    level4Categories: List<DisplayableCategory>,
    level4SelectedCategory: DisplayableCategory,
    onLevel4CategorySelected: (DisplayableCategory) -> Unit,
    onFilterClicked: () -> Unit
): @Composable LazyGridItemScope.() -> Unit = {
    CategoriesHeader(
        level3Categories = level3Categories,
        level3SelectedCategory = level3SelectedCategory,
        onLevel3CategorySelected = onLevel3CategorySelected,
        level4Categories = level4Categories,
        level4SelectedCategory = level4SelectedCategory,
        onLevel4CategorySelected = onLevel4CategorySelected,
        onFilterClicked = onFilterClicked
    )
}
