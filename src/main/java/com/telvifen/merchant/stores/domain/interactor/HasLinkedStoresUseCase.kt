package com.telvifen.merchant.stores.domain.interactor

import com.telvifen.merchant.stores.domain.StoresRepository

/**
 * Checks whether the current merchant has at least one linked store.
 */
class HasLinkedStoresUseCase(
    private val repository: StoresRepository
) {
  /**
   * An empty list from the repository gives false; any store gives true.
   */
  suspend operator fun invoke(): Boolean {
    return repository.getLinkedStores().isNotEmpty()
  }
}
