/*
 * Content-type function that ignores its item and always returns null.
 */
package com.telvifen.merchant.feature.explore

private object ExploreItemsNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
