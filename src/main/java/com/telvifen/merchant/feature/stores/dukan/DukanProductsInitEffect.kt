/*
 * Starts the products screen by sending the Init event to the presenter when invoked from a
 * coroutine.
 */
package com.telvifen.merchant.feature.stores.dukan

import com.telvifen.merchant.dukan.feature.products.DukanProductsPresenter
import com.telvifen.merchant.dukan.feature.products.DukanProductsViewEvent
import kotlinx.coroutines.CoroutineScope

class DukanProductsInitEffect(private val presenter: DukanProductsPresenter) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.onEvent(DukanProductsViewEvent.Init)
    }
}
