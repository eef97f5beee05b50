/*
 * Maps a list index to the key of the item at that position.
 */
package com.telvifen.merchant.feature.favourites

class FavouriteItemKey(private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])
}
