package com.telvifen.merchant.product.data.remote.response

/**
 * Error strings kept const so they work as compile-time constants, such as when branches.
 */
object ResponseError {
    const val ProductNotFound = "product-not-found"
    const val AvailabilityNotFoundForProduct = "not-found-for-this-product"
    const val AvailabilityNotFoundForBundle = "not-found-for-bundle"
}
