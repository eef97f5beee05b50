/*
 * Draws one side-bar row per index. It takes the category at that index from items and marks it
 * selected when its id matches selectedCategory's. It then draws a CategoryButton whose click
 * ignores its argument and reports the category itself.
 */
package com.telvifen.merchant.feature.allcategories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

class CategoriesSideBarItem(
    private val items: List<DisplayableCategory>,
    private val selectedCategory: DisplayableCategory?,
    private val categories: List<DisplayableCategory>,
    private val onCategoryClick: (DisplayableCategory) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val category = items[index]
        val isSelected = selectedCategory?.id == category.id
        CategoryButton(
            id = category.id,
            name = category.name,
            imageUrl = category.iconUrl,
            isSelected = isSelected,
            onClick = CategoryClickHandler(onCategoryClick, category),
        )
        // The divider count follows categories, not items: with three categories, indices 0 and 1
        // get a divider and index 2 does not.
        if (index < categories.lastIndex) {
            Divider()
        }
    }
}
