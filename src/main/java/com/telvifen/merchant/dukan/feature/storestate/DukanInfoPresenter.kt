/*
 * Turns the fetched shop into one screen state and turns view events into one-shot side effects.
 * An Init event launches loadState in the handler's scope. It shows Loading first, then maps the
 * shop's state to a matching screen state. On failure it picks CreateDukan when the shop is not
 * found and Empty otherwise. Click events never change state and only emit effects.
 */
package com.telvifen.merchant.dukan.feature.storestate

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.dukan.domain.entity.DukanShop
import com.telvifen.merchant.dukan.domain.error.Errors
import com.telvifen.merchant.dukan.domain.interactor.GetDukanShopUseCase
import kotlinx.coroutines.launch

class DukanInfoPresenter(
    private val getDukanShop: GetDukanShopUseCase,
) : StateHandler<DukanInfoScreenState, DukanInfoSideEffect>(DukanInfoScreenState.Initial),
    EventHandler<DukanInfoViewEvent> {

    /**
     * Assigned only when getDukanShop returns, so it stays uninitialized if the fetch throws.
     */
    private lateinit var shop: DukanShop

    private suspend fun loadState() {
        updateState(DukanInfoScreenState.Loading)
        try {
            shop = getDukanShop()
            when (shop.state) {
                DukanShop.State.Active -> updateState(DukanInfoScreenState.ActiveDukan(shop.url))
                DukanShop.State.Inactive -> updateState(DukanInfoScreenState.InactiveDukan(shop.url))
                DukanShop.State.Pending -> updateState(DukanInfoScreenState.PendingDukan(shop.name))
                DukanShop.State.Suspended -> updateState(DukanInfoScreenState.SuspendedDukan)
                else -> Unit
            }
        } catch (t: Throwable) {
            // Compared by equality, so only that exact error value leads to CreateDukan, and every
            // other throwable shows Empty.
            if (t == Errors.ShopNotFound) {
                updateState(DukanInfoScreenState.CreateDukan)
            } else {
                updateState(DukanInfoScreenState.Empty)
            }
        }
    }

    override fun onEvent(event: DukanInfoViewEvent) {
        when (event) {
            is DukanInfoViewEvent.Init -> scope.launch { loadState() }
            DukanInfoViewEvent.CreateStoreClick -> tryEmitEffect(DukanInfoSideEffect.CreateDukan)
            DukanInfoViewEvent.EditProductsClick -> tryEmitEffect(DukanInfoSideEffect.EditProducts)
            is DukanInfoViewEvent.UrlClick -> tryEmitEffect(DukanInfoSideEffect.GoToUrl(event.url))
        }
    }
}
