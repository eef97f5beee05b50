/*
 * Card callback with no arguments that asks the view model to push the bound variant to the store.
 */
package com.telvifen.merchant.feature.search

import com.telvifen.merchant.presentation.feature.search.SearchViewModel
import com.telvifen.merchant.presentation.model.DisplayableVariant

internal class PushToStoreAction(
    private val searchViewModel: SearchViewModel,
    private val variant: DisplayableVariant
) : () -> Unit {
    override fun invoke() {
        searchViewModel.pushProductToStore(variant)
    }
}
