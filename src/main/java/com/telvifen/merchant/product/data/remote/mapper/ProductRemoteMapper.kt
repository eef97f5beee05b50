/*
 * Converts remote product responses into domain models. Search results become VariantGroups
 * through the product API's transform helpers, and stock availability responses map enum by enum
 * into the domain StockAvailability.
 */
package com.telvifen.merchant.product.data.remote.mapper

import com.telvifen.merchant.product.data.remote.response.ProductStockAvailabilityResponse.ProductStockAvailability
import com.telvifen.merchant.product.data.remote.response.ProductStockAvailabilityResponse.ProductStockAvailability.StockRange.*
import com.telvifen.merchant.product.data.remote.response.SearchProductsResponse
import com.telvifen.merchant.product.domain.entity.StockAvailability
import com.telvifen.product.api.apiAttributesTransform
import com.telvifen.product.api.transform
import com.telvifen.product.domain.model.VariantGroup

/**
 * Each result keeps only its primary variant; variants is always empty, and the variant is mapped
 * as not favourited (the repository marks favourites afterwards).
 */
fun SearchProductsResponse.transform(): List<VariantGroup> {
    // Result order is kept, and an empty results list gives an empty list.
    return results.map {
        VariantGroup(
            id = it.id,
            primaryVariant = it.primaryVariant.transform(favourite = false),
            variants = emptyList(),
            attributes = apiAttributesTransform(apiAttributeSets = it.attributeSets)
        )
    }
}

/**
 * Maps one availability record, where each response stock range has a domain counterpart of the
 * same name.
 */
fun ProductStockAvailability.transform(): StockAvailability {

    // This is an exhaustive when over the response enum with no else branch, so adding a stock
    // range there fails compilation until a branch is added here.
    val stockRangePercent =when (this.stockRange) {
        NotAvailable -> StockAvailability.StockRange.NotAvailable
        LessThan50 -> StockAvailability.StockRange.LessThan50
        From50To100 -> StockAvailability.StockRange.From50To100
        From100To200 -> StockAvailability.StockRange.From100To200
        From200To400 -> StockAvailability.StockRange.From200To400
        From400To600 -> StockAvailability.StockRange.From400To600
        From600To800 -> StockAvailability.StockRange.From600To800
        From800To1000 -> StockAvailability.StockRange.From800To1000
        MoreThan1000 -> StockAvailability.StockRange.MoreThan1000
    }

    // A missing or unknown run rate maps to NA
    val runRate = when(this.runRate) {
        // Because the else branch catches everything else, a run rate added to the response still
        // compiles without change here and maps to NA.
        ProductStockAvailability.RunRate.RunningOutQuickly -> StockAvailability.RunRate.RunningOutQuickly
        ProductStockAvailability.RunRate.RunningOutIn1Day -> StockAvailability.RunRate.RunningOutIn1Day
        else -> StockAvailability.RunRate.NA
    }

    return StockAvailability(
        stockRange = stockRangePercent,
        runRate = runRate
    )

}
