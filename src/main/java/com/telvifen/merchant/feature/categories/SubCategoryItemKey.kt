/*
 * Maps a list index to its item's key.
 */
package com.telvifen.merchant.feature.categories

class SubCategoryItemKey(private val key: (Any?) -> Any, private val items: List<*>) :
    (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])
}
