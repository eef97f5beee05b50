/*
 * Renders the category at the given index as a Level3CategoryItem row, passing a click handler
 * bound to that category.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

@Composable
private fun LazyItemScope.Level3ItemContent(
    index: Int,
    items: List<DisplayableCategory>,
    selectedCategory: DisplayableCategory,
    onItemSelected: Function1<DisplayableCategory, Unit>,
) {
    // An index outside items throws IndexOutOfBoundsException; selection compares ids, not whole
    // objects.
    val category = items[index]
    Level3CategoryItem(
        name = category.name,
        selected = category.id == selectedCategory.id,
        onClick = Level3ItemClick(onItemSelected, category),
    )
}
