/*
 * Draws one lazy-list row for the subcategory at a given index and wires its click to the shared
 * handler.
 */
package com.telvifen.merchant.feature.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

internal class SubCategoryItemContent(
    private val items: List<*>,
    private val onClick: (DisplayableCategory) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, p1: Int) {
        // Throws if the item at p1 is not a DisplayableCategory or the index is out of range.
        val subCategory = items[p1] as DisplayableCategory
        // Each row gets its own SubCategoryClick bound to its subcategory.
        SubCategoryCompose(onClick = SubCategoryClick(onClick, subCategory), subCategory)
    }
}
