/*
 * Sealed set of view events, so a when over them must handle each case; Init carries linking data,
 * and the click events carry a provider or store id.
 */
package com.telvifen.merchant.stores.feature

import com.telvifen.merchant.stores.domain.entity.Store

sealed class StoresViewEvent {
  /**
   * Both values are nullable, so Init can arrive with no linking data at all.
   */
  data class Init(val linkingStoreProvider: String?, val linkingCode: String?) :
    StoresViewEvent()
  data class LinkStoreClick(val provider: Store.Provider) : StoresViewEvent()
  data class UnlinkStoreClick(val storeId: String) : StoresViewEvent()
  object ViewGuideToggle : StoresViewEvent()
  object DukanCreationError : StoresViewEvent()
}
