/*
 * Adapts a DisplayableCategory to the shared ComposeCategory card: its name, its search text, an
 * icon drawable mapped from the category's icon, and a tracking click handler.
 */
package com.telvifen.merchant.feature.explore

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.compose.base.ComposeCategory
import com.telvifen.merchant.feature.explore.CategoryIconMapper.icon
import com.telvifen.merchant.presentation.feature.explore.model.DisplayableCategory
import com.telvifen.merchant.presentation.feature.main.MainViewModel

/**
 * One category of the explore overview: a tap is tracked, then opens the category's search.
 */
@Composable
internal fun CategoryCard(
    category: DisplayableCategory,
    viewModel: MainViewModel,
    navController: NavHostController,
) {
    // navController is handed to ComposeCategory, which does the navigating; onCategoryClick gets
    // TrackCategoryClick built from the view model.
    ComposeCategory(
        navController = navController,
        categoryDisplayName = category.displayName,
        categorySearchText = category.categorySearchText,
        drawableResId = category.icon.icon(),
        onCategoryClick = TrackCategoryClick(viewModel),
    )
}
