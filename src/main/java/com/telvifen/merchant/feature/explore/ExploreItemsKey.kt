package com.telvifen.merchant.feature.explore

/** Key extractor — returns the key of the item at the given index. */
private class ExploreItemsKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * Index must be within items, otherwise items[index] throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
