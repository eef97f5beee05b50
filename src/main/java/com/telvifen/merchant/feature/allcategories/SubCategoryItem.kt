/*
 * Draws one expandable sub-category row per index. The category at that index is looked up in
 * items, and its expanded state is read from the screen state's expandedCategories map. A header
 * is drawn with onSubCategoryHeaderClick as its click handler. Below it, a grid of that category's
 * sub-categories is shown only while the category is expanded. The grid fades and expands
 * vertically on entry, and fades and shrinks on exit.
 */
package com.telvifen.merchant.feature.allcategories

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesScreenState
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

class SubCategoryItem(
    private val items: List<DisplayableCategory>,
    private val screenState: AllCategoriesScreenState,
    private val onSubCategoryHeaderClick: (String) -> Unit,
    private val rowScope: RowScope,
    private val onSubCategoryClick: (String) -> Unit,
    private val onExploreSubCategoryClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val category = items[index]
        // Expansion depends only on whether the id is present as a key; the map's values are not
        // read here.
        val isExpanded = screenState.expandedCategories.containsKey(category.id)
        SubCategoryHeader(
            categoryId = category.id,
            name = category.name,
            isExpanded = isExpanded,
            onClick = onSubCategoryHeaderClick,
        )
        // The animation runs in the captured rowScope rather than in the item scope passed to
        // invoke.
        rowScope.AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            SubCategoriesGrid(category, onSubCategoryClick, onExploreSubCategoryClick)
        }
    }
}
