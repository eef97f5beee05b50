/*
 * Sends the presenter a single StoresViewEvent.Init that carries the given store provider and
 * linking code, in that order.
 */
package com.telvifen.merchant.feature.stores

import com.telvifen.merchant.stores.feature.StoresPresenter
import com.telvifen.merchant.stores.feature.StoresViewEvent

internal fun sendStoresInitEvent(
    presenter: StoresPresenter,
    storeProvider: String,
    linkingCode: String
) {
    presenter.onEvent(StoresViewEvent.Init(
        storeProvider,
        linkingCode
    ))
}
