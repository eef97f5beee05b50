/*
 * Looks up the item at an index and returns its content type.
 */
package com.telvifen.merchant.feature.explore

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
