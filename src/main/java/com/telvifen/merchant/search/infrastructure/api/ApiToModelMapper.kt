/*
 * Turns domain search inputs into the request types for the search endpoint. A sort-order mapping
 * and a request builder combine a search term with paging and filter flags. Blank text and
 * catch-all categories become null, so the request carries no filter for them.
 */
package com.telvifen.merchant.search.infrastructure.api

import com.telvifen.merchant.search.domain.model.SearchSorting
import com.telvifen.merchant.search.domain.model.SearchTerm
import com.telvifen.merchant.search.infrastructure.api.model.ApiSearchSorting
import com.telvifen.merchant.search.infrastructure.api.model.ApiSearchVariantGroup
import kotlin.text.isBlank

/**
 * The when has no else branch, so a new SearchSorting value will not compile until it is mapped
 * here.
 */
fun SearchSorting.transform(): ApiSearchSorting {
    return when (this) {
        SearchSorting.INTRODUCED_AT -> ApiSearchSorting.INTRODUCED_AT
        SearchSorting.PRODUCT_PROFIT -> ApiSearchSorting.PRODUCT_PROFIT
        SearchSorting.PRODUCT_PRICE -> ApiSearchSorting.PRODUCT_PRICE
        SearchSorting.CLOSEST_MATCH -> ApiSearchSorting.CLOSEST_MATCH
    }
}

fun SearchTerm.transformToSearchVariantGroup(
    page: Int,
    pageSize: Int,
    sortBy: ApiSearchSorting,
    onlyGroupsOnSale: Boolean,
    onlySecondProductDiscount: Boolean
): ApiSearchVariantGroup {
    // Categories meaning "all products" are sent as no category filter
    val category = if (category == "CATEGORY_ALL" || category == "\u062c\u0645\u064a\u0639 \u0627\u0644\u0645\u0646\u062a\u062c\u0627\u062a" || category.isBlank()) null else category

    // The query is null when term is empty or only whitespace, so "  " sends no query.
    // commercialCategoryId is passed through unchanged.
    return ApiSearchVariantGroup(
        query = term.ifBlank { null },
        category = category,
        commercialCategoryId = commercialCategoryId,
        pageSize = pageSize,
        page = page,
        sortBy = sortBy,
        onlyGroupsOnSale = onlyGroupsOnSale,
        onlySecondProductDiscount = onlySecondProductDiscount,
    )
}
