/*
 * Wraps a chosen SearchSorting in an OnSortSelected event and passes it to the event callback, so
 * sort pickers never build events themselves.
 */
package com.telvifen.merchant.feature.categories

import com.telvifen.merchant.presentation.feature.categories.SecondLevelCategoryViewModel
import com.telvifen.merchant.search.domain.model.SearchSorting

internal class SortSelectedHandler(
    private val onEvent: Function1<SecondLevelCategoryViewModel.Event, Unit>,
) : Function1<SearchSorting, Unit> {
    override fun invoke(sort: SearchSorting) {
        onEvent(SecondLevelCategoryViewModel.Event.OnSortSelected(sort))
    }
}
