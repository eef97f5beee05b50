package com.telvifen.merchant.feature.explore

/** Content type — returns the content type of the item at the given index. */
private class ExploreItemsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Index must be within items; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
