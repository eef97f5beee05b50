package com.telvifen.merchant.stores.domain.interactor

import com.telvifen.merchant.stores.domain.StoresRepository

/**
 * Unlinks the given store from the merchant account.
 */
class UnlinkStoreUseCase(
    private val repository: StoresRepository
) {
  /**
   * Takes an explicit store id, unlike pushing, which always targets the first store.
   */
  suspend operator fun invoke(storeId: String) {
    repository.unlinkStore(storeId)
  }
}
