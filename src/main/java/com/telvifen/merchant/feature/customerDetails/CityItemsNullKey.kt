/*
 * Key or content-type function that ignores its item and always returns null.
 */
package com.telvifen.merchant.feature.customerDetails

object CityItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
