/*
 * Turns a list index into a content type by applying the stored lambda to the item at that
 * position.
 */
package com.telvifen.merchant.feature.favourites

class FavouriteItemContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
