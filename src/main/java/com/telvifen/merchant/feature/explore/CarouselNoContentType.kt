/*
 * Content-type function by index that returns null for every carousel item.
 */
package com.telvifen.merchant.feature.explore

import com.telvifen.merchant.presentation.model.DisplayableVariant

/** No-content-type for the carousel. */
private class CarouselNoContentType(
    private val items: List<DisplayableVariant>,
) : (Int) -> Nothing? {
    /**
     * The list lookup still runs, so a bad index throws.
     */
    override fun invoke(index: Int): Nothing? = items[index].let { null }
}
