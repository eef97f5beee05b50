/*
 * Lists the error codes that a client-side API error may carry for product stock lookups. A mapper
 * turns such an ApiException.Client into the matching StockAvailability.Error and throws it.
 */
package com.telvifen.merchant.product.data.remote.response

import com.telvifen.experience.data.exception.ApiException
import com.telvifen.merchant.product.domain.entity.StockAvailability

object ResponseError {
    const val ProductNotFound = "product-not-found"
    const val AvailabilityNotFoundForProduct = "not-found-for-this-product"
    const val AvailabilityNotFoundForBundle = "not-found-for-bundle"
}

// Maps known client error codes to stock availability errors; any other code rethrows the original exception.
internal fun ApiException.Client.handleErrorsByCode(): Nothing {
    // The branches repeat the ResponseError values as string literals, so editing a constant there
    // does not change this mapping.
    val e: Throwable = when (errorCode) {
        "product-not-found" -> StockAvailability.Error.ProductNotFound
        "not-found-for-this-product" -> StockAvailability.Error.AvailabilityForProductNotFound
        "not-found-for-bundle" -> StockAvailability.Error.AvailabilityForBundle
        else -> this
    }
    // The return type Nothing lets callers place this call where an expression is required.
    throw e
}
