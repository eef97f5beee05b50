package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.model.DisplayableVariant

/**
 * Throws IndexOutOfBoundsException for an index outside items; otherwise always null.
 */
class ItemKeyProvider(private val items: List<DisplayableVariant>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items carry no key; the lookup only validates the index.
        items[index]
        return null
    }
}
