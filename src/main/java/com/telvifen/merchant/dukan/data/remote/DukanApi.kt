package com.telvifen.merchant.dukan.data.remote

private const val DUKAN_PATH = "api/dukan"

/**
 * Nested under DUKAN_PATH, so change both together if the base moves.
 */
private const val DUKAN_PRODUCTS_PATH = "api/dukan/products"
