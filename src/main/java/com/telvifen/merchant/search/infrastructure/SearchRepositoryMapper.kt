/*
 * Maps search sort options onto the product sort order used when requesting pre-order products.
 */
package com.telvifen.merchant.search.infrastructure

import com.telvifen.merchant.product.domain.entity.Product
import com.telvifen.merchant.search.domain.model.SearchSorting

/**
 * The when is exhaustive, so a new SearchSorting value needs a branch here.
 */
fun SearchSorting.transform(): Product.SortBy = when (this) {
    SearchSorting.INTRODUCED_AT -> Product.SortBy.IntroducedAt
    SearchSorting.PRODUCT_PRICE -> Product.SortBy.ProductPrice
    SearchSorting.PRODUCT_PROFIT -> Product.SortBy.ProductProfit
    SearchSorting.CLOSEST_MATCH -> Product.SortBy.ClosestMatch
}
