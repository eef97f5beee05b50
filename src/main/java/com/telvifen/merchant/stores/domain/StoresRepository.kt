/*
 * Suspending contract to list linked stores, link one by provider and code, unlink by id, or push
 * a product SKU.
 */
package com.telvifen.merchant.stores.domain

import com.telvifen.merchant.stores.domain.entity.Store

interface StoresRepository {
    suspend fun getLinkedStores(): List<Store>
    suspend fun pushProductToStore(storeId: String, productSku: String, provider: Store.Provider)
    suspend fun unlinkStore(storeId: String)
    suspend fun linkStore(provider: Store.Provider, linkingCode: String)
}
