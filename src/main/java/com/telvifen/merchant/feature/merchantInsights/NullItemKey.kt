/*
 * A key function that returns null for any item it is given.
 */
package com.telvifen.merchant.feature.merchantInsights

private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
