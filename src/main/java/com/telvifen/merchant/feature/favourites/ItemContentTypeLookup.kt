package com.telvifen.merchant.feature.favourites

// Maps a lazy list index to the content type of the item at that position.
private class ItemContentTypeLookup<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * An index outside items throws. A null content type is allowed.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
