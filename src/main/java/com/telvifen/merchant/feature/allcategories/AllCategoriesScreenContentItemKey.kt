/*
 * Adapts a per-item key function to an index: the index picks the list item, then key maps it.
 */
package com.telvifen.merchant.feature.allcategories

private class AllCategoriesScreenContentItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(it: Int): Any {
        return key(items[it])
    }
}
