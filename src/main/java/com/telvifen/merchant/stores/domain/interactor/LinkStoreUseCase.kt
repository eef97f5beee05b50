package com.telvifen.merchant.stores.domain.interactor

import com.telvifen.merchant.stores.domain.StoresRepository
import com.telvifen.merchant.stores.domain.entity.Store

/**
 * Links a store to the merchant account using the provider and linking code.
 */
class LinkStoreUseCase(
    private val repository: StoresRepository
) {
  /**
   * The linking code reaches the repository as given, so any rejection comes from there.
   */
  suspend operator fun invoke(provider: Store.Provider, linkingCode: String) {
    repository.linkStore(provider, linkingCode)
  }
}
