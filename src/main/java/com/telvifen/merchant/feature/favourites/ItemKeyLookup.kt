package com.telvifen.merchant.feature.favourites

// Maps a lazy list index to the key of the item at that position.
private class ItemKeyLookup<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * An index outside items throws, and keys must be unique across items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
