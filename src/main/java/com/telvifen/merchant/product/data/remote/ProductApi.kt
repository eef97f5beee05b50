package com.telvifen.merchant.product.data.remote

/**
 * Paths are relative, with no leading slash.
 */
private const val PRODUCTS_SEARCH_PATH = "api/variant-groups/search"
private const val PRODUCTS_PRE_ORDER_PATH = "api/preorder/products"
/**
 * The SKU is inserted into the path as given.
 */
private fun getProductStockAvailabilityPath(sku: String) = "api/products/$sku/stock-availability"
