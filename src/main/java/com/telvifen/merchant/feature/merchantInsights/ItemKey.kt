/*
 * Turns a per-item key function into one looked up by list index.
 */
package com.telvifen.merchant.feature.merchantInsights

private class ItemKey(
    val key: (Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
