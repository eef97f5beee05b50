/*
 * Adapts a per-item content type function to an index by looking up the list item first; the
 * result may be null.
 */
package com.telvifen.merchant.feature.allcategories

private class AllCategoriesScreenContentItemType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
