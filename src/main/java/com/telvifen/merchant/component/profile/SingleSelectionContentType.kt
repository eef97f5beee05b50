/*
 * Turns a per-item content-type function into an index-based one by looking up items[index].
 */
package com.telvifen.merchant.component.profile

private class SingleSelectionContentType<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
