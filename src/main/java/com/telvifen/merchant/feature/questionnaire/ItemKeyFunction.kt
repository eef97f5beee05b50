/*
 * Turns a per-item key function into an index-based one by passing items[index] to it.
 */
package com.telvifen.merchant.feature.questionnaire

class ItemKeyFunction(
    private val key: ((item: Any?) -> Any),
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key.invoke(items[index])
}
