/*
 * A content-type function that ignores its input and always returns null.
 */
package com.telvifen.merchant.feature.cart

data object CartItemsNullContentType: (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
