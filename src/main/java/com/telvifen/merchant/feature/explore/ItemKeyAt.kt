/*
 * Looks up the item at an index and returns its key.
 */
package com.telvifen.merchant.feature.explore

internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any = key(items[index])
}
