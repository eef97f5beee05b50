/*
 * Content-type lambda that ignores its argument and returns null for every item.
 */
package com.telvifen.merchant.feature.favourites

class NullContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {

        return null
    }
}
