/*
 * Produces a lazy-list key for an index by passing the index and the item at that index to key.
 */
package com.telvifen.merchant.feature.activationprogress

internal class GoalKey(
    private val key: (index: Int, value: DisplayableGoal) -> Any,
    private val items: List<DisplayableGoal>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
