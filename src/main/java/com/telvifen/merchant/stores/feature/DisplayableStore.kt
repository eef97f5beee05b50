/*
 * Pairs a store's id and provider with its current link state for display.
 */
package com.telvifen.merchant.stores.feature

import com.telvifen.merchant.stores.domain.entity.Store

data class DisplayableStore(
    val id: String,
    val storeProvider: Store.Provider,
    val state: StoreState,
)
