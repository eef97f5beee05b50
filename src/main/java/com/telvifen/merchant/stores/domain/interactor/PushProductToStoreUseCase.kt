package com.telvifen.merchant.stores.domain.interactor

import com.telvifen.merchant.stores.domain.StoresRepository

/**
 * Pushes one product to the first linked store.
 */
class PushProductToStoreUseCase(
    private val repository: StoresRepository
) {
  suspend operator fun invoke(productSku: String) {
    // first() throws NoSuchElementException when no store is linked, unlike
    // GetLinkedStoreUseCase's null.
    val store = repository.getLinkedStores().first()
    repository.pushProductToStore(store.id, productSku, store.provider)
  }
}
