/*
 * Converts a content-type function over categories into one over indexes by fetching the category
 * from items.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

private class Level4ItemContentType(
    private val contentType: Function1<DisplayableCategory, Any?>,
    private val items: List<DisplayableCategory>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
