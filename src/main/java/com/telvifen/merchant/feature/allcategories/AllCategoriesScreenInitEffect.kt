/*
 * Packs the selected category and a map of string keys to Boolean expanded flags into one
 * initialization event, which it sends to the presenter when invoked.
 */
package com.telvifen.merchant.feature.allcategories

import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesPresenter
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesViewEvent
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

private class AllCategoriesScreenInitEffect(
    private val presenter: AllCategoriesPresenter,
    private val selectedCategory: DisplayableCategory,
    private val expandedCategories: Map<String, Boolean>
) : () -> Unit {
    /**
     * Each call builds a new Init event from the values captured at construction, so repeated
     * calls send the same contents.
     */
    override fun invoke() {
        presenter.onEvent(
            AllCategoriesViewEvent.Init(
                selectedCategory,
                expandedCategories
            )
        )
    }
}
