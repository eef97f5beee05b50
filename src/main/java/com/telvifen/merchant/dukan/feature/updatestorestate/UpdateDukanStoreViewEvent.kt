/*
 * Events for updating a Dukan store's state: Init carries the DukanStateUpdateType to act on,
 * while four singleton objects signal confirm, cancel, URL click and URL copy.
 */
package com.telvifen.merchant.dukan.feature.updatestorestate

import com.telvifen.merchant.dukan.feature.storestate.DukanStateUpdateType

internal sealed class UpdateDukanStoreViewEvent {
    data class Init(val updateType: DukanStateUpdateType) : UpdateDukanStoreViewEvent()
    object ConfirmAction : UpdateDukanStoreViewEvent()
    object CancelAction : UpdateDukanStoreViewEvent()
    object UrlClick : UpdateDukanStoreViewEvent()
    object UrlCopy : UpdateDukanStoreViewEvent()
}
