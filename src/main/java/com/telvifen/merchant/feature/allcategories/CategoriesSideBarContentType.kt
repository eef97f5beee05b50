/*
 * Maps a list index to a content type: it reads that item, then always returns null.
 */
package com.telvifen.merchant.feature.allcategories

import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

class CategoriesSideBarContentType(
    private val items: List<DisplayableCategory>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
