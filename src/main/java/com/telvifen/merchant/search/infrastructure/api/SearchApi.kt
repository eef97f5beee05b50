/*
 * Offers variant-group search in domain terms. It maps the sort order and search term into the API
 * request and posts it to a fixed path. Each returned API variant group becomes a domain
 * VariantGroup, in response order.
 */
package com.telvifen.merchant.search.infrastructure.api

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.product.api.transform
import com.telvifen.product.domain.model.VariantGroup

class SearchApi(
    private val httpClient: HttpClientSearchApi
) {
    fun searchVariantGroups(search: SearchTerm, page: Int, pageSize: Int, sortBy: SearchSorting, onlyGroupsOnSale: Boolean, onlySecondProductDiscount: Boolean)
    : Single<List<VariantGroup>> {
        // If the response holds no results, the Single emits an empty list rather than an error.
        return httpClient.searchVariantGroups(VARIANT_GROUPS_SEARCH_QUERY_PATH,
            search.transformToSearchVariantGroup(page = page, pageSize = pageSize, sortBy = sortBy.transform(), onlyGroupsOnSale = onlyGroupsOnSale, onlySecondProductDiscount = onlySecondProductDiscount))
            .map { apiVariants -> apiVariants.apiResults.map { apiVariant -> apiVariant.transform() }}
    }

    companion object {
        private const val VARIANT_GROUPS_SEARCH_QUERY_PATH  = "api/variant-groups/search"
    }

}
