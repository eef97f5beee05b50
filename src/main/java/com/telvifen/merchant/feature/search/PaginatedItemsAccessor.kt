package com.telvifen.merchant.feature.search

import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class PaginatedItemsAccessor(
    private val items: List<DisplayableVariant>
) : (Int) -> Any? {
    // No content type is given; the item is only looked up.
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException; the result is discarded.
        items[index]
        return null
    }
}
