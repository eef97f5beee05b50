/*
 * Handles a tap on a subcategory header by sending the presenter a header-selected event and then
 * passing the presenter's current expanded-categories map to the expansion callback.
 */
package com.telvifen.merchant.feature.allcategories

import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesPresenter
import com.telvifen.merchant.presentation.feature.allcategories.AllCategoriesViewEvent

private class AllCategoriesScreenSubCategoryHeader(
    private val presenter: AllCategoriesPresenter,
    private val onCategoryExpanded: (Map<String, Boolean>) -> Unit
) : (String) -> Unit {
    override fun invoke(subCategoryId: String) {
        presenter.onEvent(
            AllCategoriesViewEvent.SubCategoryHeaderSelected(subCategoryId)
        )
        // Read after onEvent returns; the forwarded map includes this selection only if the
        // presenter updated its state before returning.
        val state = presenter.state.value
        onCategoryExpanded(state.expandedCategories)
    }
}
