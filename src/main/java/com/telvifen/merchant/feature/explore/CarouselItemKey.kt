/*
 * Turns a two-argument key function into a lookup by index alone over a fixed list.
 */
package com.telvifen.merchant.feature.explore

import com.telvifen.merchant.presentation.model.DisplayableVariant

/** Key extractor for the carousel items. */
private class CarouselItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<DisplayableVariant>,
) : (Int) -> Any {
    /**
     * An out-of-range index throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
