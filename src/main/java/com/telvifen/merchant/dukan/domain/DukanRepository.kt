/*
 * Declares suspend operations for one shop: reading it and its products, creating or editing the
 * shop, managing TikTok pixel IDs and embedded checkout, and editing products by SKU.
 */
package com.telvifen.merchant.dukan.domain

import com.telvifen.merchant.dukan.domain.entity.DukanProduct
import com.telvifen.merchant.dukan.domain.entity.DukanShop

interface DukanRepository {
    suspend fun getShop(): DukanShop
    suspend fun getProducts(): List<DukanProduct>
    suspend fun addProduct(sku: String)
    suspend fun addTikTokPixel(pixelId: String)
    suspend fun deleteTikTokPixel(pixelId: String)
    suspend fun updateEmbeddedCheckoutState(enable: Boolean)
    suspend fun createShop(name: String, slug: String)
    suspend fun updateShop(state: DukanShop.State, name: String, slug: String, email: String, phoneNumber: String)
    /**
     * Changes statuses for many products in one call, with one Boolean per map key.
     */
    suspend fun updateProductsStatuses(products: Map<String, Boolean>)
    suspend fun updateProductTitle(sku: String, title: String)
    suspend fun updateProductDescription(sku: String, description: String)
    /**
     * Only originalPrice may be null; sellingPrice is always required.
     */
    suspend fun updateProductPrices(sku: String, sellingPrice: Double, originalPrice: Double?)
    /**
     * The only write call that returns a value; it takes a media URI, while deleteProductMedia
     * takes a URL.
     */
    suspend fun addProductMedia(sku: String, mediaUri: String): String
    suspend fun deleteProductMedia(sku: String, mediaUrl: String)
    suspend fun deleteProduct(sku: String)
}
