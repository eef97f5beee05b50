package com.telvifen.merchant.feature.activationprogress

/**
 * Returns null for every index, so all goals share one content type.
 */
internal class GoalContentType(
    private val items: List<DisplayableGoal>
) : (Int) -> Any? {
    // Goals carry no content type; the item is only looked up by index.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
