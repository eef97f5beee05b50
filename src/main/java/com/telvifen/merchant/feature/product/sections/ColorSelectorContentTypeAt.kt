package com.telvifen.merchant.feature.product.sections

import com.telvifen.product.domain.model.Attribute

// Lazy list items(key, contentType) contentType by index (ColorSelector)
internal class ColorSelectorContentTypeAt(
    private val contentType: (Attribute) -> Any?,
    private val items: List<Attribute>
) : Function1<Int, Any?> {
    /**
     * Maps a list position to that item's content type; index must lie within items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
