/*
 * Renders one column of explore categories for a lazy list: the index picks an inner list from
 * items, and each category in it becomes a ComposeCategory, stacked top to bottom. Clicks go to
 * the main view model through TrackCategoryClick, and icons come from CategoryIconMapper.
 */
package com.telvifen.merchant.feature.explore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telvifen.merchant.compose.base.ComposeCategory
import com.telvifen.merchant.presentation.feature.explore.model.DisplayableCategory
import com.telvifen.merchant.presentation.feature.main.MainViewModel

internal class CategoryListItem(
    private val items: List<List<DisplayableCategory>>,
    private val navController: NavHostController,
    private val viewModel: MainViewModel,
) {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index must be within the bounds of items or the lookup throws. An empty inner
            // list draws only the trailing spacer.
            items[index].forEach { category ->
                ComposeCategory(
                    navController = navController,
                    categoryDisplayName = category.displayName,
                    categorySearchText = category.categorySearchText,
                    drawableResId = with(CategoryIconMapper) { category.icon.icon() },
                    onCategoryClick = TrackCategoryClick(viewModel),
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
