/*
 * Renders the category at the given index as a Level4CategoryItem row, attaching a click handler
 * bound to that category.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

@Composable
private fun LazyItemScope.Level4ItemContent(
    index: Int,
    items: List<DisplayableCategory>,
    selectedCategory: DisplayableCategory?,
    onItemSelected: Function1<DisplayableCategory, Unit>,
) {
    // selectedCategory may be null; then the safe call yields null, and no row is marked selected.
    val category = items[index]
    Level4CategoryItem(
        name = category.name,
        selected = selectedCategory?.id == category.id,
        onClick = Level4ItemClick(onItemSelected, category),
    )
}
