/*
 * Turns an (index, category) key function into an index-only one by looking up items[index] before
 * calling key.
 */
package com.telvifen.merchant.feature.allcategories

import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

class CategoriesSideBarKey(
    private val key: (Int, DisplayableCategory) -> Any,
    private val items: List<DisplayableCategory>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
