package com.telvifen.product.domain.model

/**
 * Represents the availability status of a product
 */
enum class ProductAvailability {
    AVAILABLE,
    AVAILABLE_FOR_PREORDER,
    NOT_AVAILABLE,
    /**
     * Plain AVAILABLE does not cover these quantity variants, so availability checks must list
     * each.
     */
    AVAILABLE_WITH_HIGH_QTY,
    AVAILABLE_WITH_LOW_QTY,
    DRAFT,
    NONE
}
