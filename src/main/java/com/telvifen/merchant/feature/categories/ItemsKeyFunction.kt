package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.model.DisplayableVariant

/**
 * Every in-range index maps to null; an out-of-range index throws IndexOutOfBoundsException first.
 */
class ItemsKeyFunction(
    private val items: List<DisplayableVariant>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items carry no content type; the lookup only checks the index.
        items[index]
        return null
    }
}
