/*
 * Turns a category-to-String key function into an index-based key by reading items at that index;
 * an out-of-range index throws.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.model.DisplayableCategory

private class Level3ItemKey(
    private val key: Function1<DisplayableCategory, String>,
    private val items: List<DisplayableCategory>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
