/*
 * Records which store provider is linked; Initial starts with none, so the provider is null.
 */
package com.telvifen.merchant.presentation.feature.settings

import com.telvifen.merchant.stores.domain.entity.Store

data class StoreState(
    val linkedStoreProvider: Store.Provider?
) {
    companion object {
        val Initial = StoreState(
            linkedStoreProvider = null,
        )
    }
}
