/*
 * Turns a per-item content-type function into an index-based one by passing items[index] to it.
 */
package com.telvifen.merchant.feature.questionnaire

class ItemContentTypeFunction(
    private val contentType: ((item: Any?) -> Any?),
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
