/*
 * Function value that hands each product filter chosen in the sorting sheet to the search view
 * model's filterResults method.
 */
package com.telvifen.merchant.feature.search

import com.telvifen.merchant.filter.domain.model.ProductFilter
import com.telvifen.merchant.presentation.feature.search.SearchViewModel

internal class FilterChange(private val searchViewModel: SearchViewModel) : Function1<ProductFilter, Unit> {
    override fun invoke(filter: ProductFilter) {
        searchViewModel.filterResults(filter)
    }
}
