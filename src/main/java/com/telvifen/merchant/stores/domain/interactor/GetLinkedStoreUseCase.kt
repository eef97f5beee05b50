package com.telvifen.merchant.stores.domain.interactor

import com.telvifen.merchant.stores.domain.StoresRepository
import com.telvifen.merchant.stores.domain.entity.Store

/**
 * Gets the merchant's first linked store, or null if none is linked.
 */
class GetLinkedStoreUseCase(
    private val repository: StoresRepository
) {
  /**
   * With several linked stores, only the first in the repository's order is returned.
   */
  suspend operator fun invoke(): Store? {
    return repository.getLinkedStores().firstOrNull()
  }
}
