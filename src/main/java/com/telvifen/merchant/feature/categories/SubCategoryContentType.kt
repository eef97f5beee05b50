/*
 * Returns the content type of the item at a list index.
 */
package com.telvifen.merchant.feature.categories

private class SubCategoryContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
