/*
 * Turns a filter callback into a view-model event: each ProductFilter it receives is sent through
 * onEvent as OnFilterSelected.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryViewModel

class SecondLevelCategoryFilterHandler(private val onEvent: (SecondLevelCategoryViewModel.Event) -> Unit) : (ProductFilter) -> Unit {
    override fun invoke(filter: ProductFilter) {
        onEvent(SecondLevelCategoryViewModel.Event.OnFilterSelected(filter))
    }
}
