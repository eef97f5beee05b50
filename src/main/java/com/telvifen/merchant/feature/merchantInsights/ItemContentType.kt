/*
 * Turns a per-item content-type function into one looked up by list index.
 */
package com.telvifen.merchant.feature.merchantInsights

private class ItemContentType(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
