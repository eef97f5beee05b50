/*
 * Lists the sort keys for products, each paired with a fixed string value.
 */
package com.telvifen.merchant.product.domain.entity

interface Product {
    /**
     * Each value is the case name with its first letter lowercased.
     */
    enum class SortBy(val value: String) {
        CreatedAt(value = "createdAt"),
        UpdatedAt(value = "updatedAt"),
        OrderCount(value = "orderCount"),
        ProductPrice(value = "productPrice"),
        ProductProfit(value = "productProfit"),
        IntroducedAt(value = "introducedAt"),
        ClosestMatch("closestMatch"),
    }
}
