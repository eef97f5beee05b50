/*
 * A key function that ignores its item and always returns null.
 */
package com.telvifen.merchant.feature.explore

internal object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
