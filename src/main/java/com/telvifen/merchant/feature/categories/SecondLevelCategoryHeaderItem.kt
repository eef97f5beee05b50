package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

/**
 * Returns grid-item content instead of composing directly. Level 3 values go to CategoriesHeader's
 * categories parameters, and level 4 values go to its subCategories parameters.
 */
private fun SecondLevelCategoryHeaderItem(
    level3Categories: List<DisplayableCategory>,
    level3SelectedCategory: DisplayableCategory,
    onLevel3CategorySelected: (DisplayableCategory) -> Unit,
    level4Categories: List<DisplayableCategory>,
    level4SelectedCategory: DisplayableCategory,
    onLevel4CategorySelected: (DisplayableCategory) -> Unit,
    onFilterClicked: () -> Unit
): @Composable LazyGridItemScope.() -> Unit = {
    CategoriesHeader(
        categories = level3Categories,
        selectedCategory = level3SelectedCategory,
        onCategorySelected = onLevel3CategorySelected,
        subCategories = level4Categories,
        selectedSubCategory = level4SelectedCategory,
        onSubCategorySelected = onLevel4CategorySelected,
        onFilterClicked = onFilterClicked
    )
}
