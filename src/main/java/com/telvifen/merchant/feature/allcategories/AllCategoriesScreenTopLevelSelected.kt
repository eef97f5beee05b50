/*
 * Handles choosing a top-level category by first calling the caller's callback and then sending
 * the presenter a CategorySelected event with the same category.
 */
package com.telvifen.merchant.feature.allcategories

import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesPresenter
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesViewEvent
import com.telvifen.merchant.presentation.feature.allcategories.model.DisplayableCategory

private class AllCategoriesScreenTopLevelSelected(
    private val onTopLevelCategorySelected: (DisplayableCategory) -> Unit,
    private val presenter: AllCategoriesPresenter
) : (DisplayableCategory) -> Unit {
    override fun invoke(category: DisplayableCategory) {
        // The outer callback runs while the presenter has not yet received this selection.
        onTopLevelCategorySelected(category)
        presenter.onEvent(AllCategoriesViewEvent.CategorySelected(category))
    }
}
