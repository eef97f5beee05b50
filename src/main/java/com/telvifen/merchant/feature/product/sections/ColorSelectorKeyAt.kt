package com.telvifen.merchant.feature.product.sections

import com.telvifen.product.domain.model.Attribute

// Lazy list items(key, contentType) key by index (ColorSelector)
internal class ColorSelectorKeyAt(
    private val key: (Attribute) -> Any,
    private val items: List<Attribute>
) : Function1<Int, Any> {
    /**
     * Index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
