/*
 * Lists the product label variants that Label maps to visuals, where None draws no label.
 */
package com.telvifen.merchant.compose.product

enum class LabelType {
    ViewStockAvailabilityAndSkuPerformance,
    ViewAvailability,
    NotAvailable,
    AvailableForPreorder,
    LargeQuantity,
    Limited,
    OutOfStock,
    None
}
