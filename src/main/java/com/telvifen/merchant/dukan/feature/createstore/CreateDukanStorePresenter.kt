/*
 * Drives the store-creation screen through three states: an editable Form, Submitting while the
 * store is created, and Created holding the shop URL. Events come in through onEvent. Name and
 * consent edits rewrite the Form at once, while submit runs as a coroutine in the handler's scope.
 * Errors and URL copy or open requests go out as side effects through tryEmitEffect, not through
 * state.
 */
package com.telvifen.merchant.dukan.feature.createstore

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.dukan.domain.interactor.CreateDukanShopInteractor
import com.telvifen.merchant.dukan.domain.interactor.CreateSlugFromDukanShopNameUseCase
import com.telvifen.merchant.dukan.domain.interactor.GetDukanShopUseCase

import kotlinx.coroutines.launch

class CreateDukanStorePresenter(
    private val getDukanShopUseCase: GetDukanShopUseCase,
    private val createDukanStore: CreateDukanShopInteractor,
    private val createSlugFromDukanShopName: CreateSlugFromDukanShopNameUseCase,
) :
    StateHandler<CreateDukanStoreScreenState, CreateDukanStoreSideEffect>(
        CreateDukanStoreScreenState.initial,
    ),
    EventHandler<CreateDukanStoreViewEvent> {

    private fun onConsentChange(checked: Boolean) {
        // The cast throws if the state is not Form, for example a consent event arriving while
        // Submitting.
        val formState = (state.value as CreateDukanStoreScreenState.Form)
        // Submit needs a non-blank name and the box checked, so a name of only spaces keeps it
        // disabled.
        val newState = formState.copy(
            consentCheckbox = checked,
            isSubmitEnabled = formState.storeName.isNotBlank() && checked,
        )
        updateState(newState)
    }

    private fun onStoreNameChange(name: String) {
        val storeSlug = createSlugFromDukanShopName(name)
        val formState = (state.value as CreateDukanStoreScreenState.Form)
        val newState = formState.copy(
            storeName = name,
            storeUrl = "https://$storeSlug.dukan.shop",
            isSubmitEnabled = name.isNotBlank() && formState.consentCheckbox,
        )
        updateState(newState)
    }

    private suspend fun onSubmitDukanStoreCreation() {
        // The Form is captured before switching to Submitting so it can be put back on failure.
        val formState = (state.value as CreateDukanStoreScreenState.Form)
        updateState(CreateDukanStoreScreenState.Submitting)

        // A failure in getDukanShopUseCase is caught here too, which restores the form even though
        // createDukanStore already returned.
        runCatching {
            createDukanStore(formState.storeName)
            val dukanShop = getDukanShopUseCase()
            updateState(CreateDukanStoreScreenState.Created(dukanShop.url))
        }.onFailure {
            // Restore the form so the user can retry
            updateState(formState)
            tryEmitEffect(CreateDukanStoreSideEffect.ShowError)
        }
    }

    override fun onEvent(event: CreateDukanStoreViewEvent) {
        when (event) {
            // Only submission is asynchronous. The other events update state or emit effects
            // straight away.
            CreateDukanStoreViewEvent.Submit -> scope.launch { onSubmitDukanStoreCreation() }
            is CreateDukanStoreViewEvent.StoreNameChange -> onStoreNameChange(event.name)
            is CreateDukanStoreViewEvent.ConsentChange -> onConsentChange(event.checked)
            CreateDukanStoreViewEvent.UrlCopy -> {
                // Copy and click are valid only once the state is Created. In any other state the
                // cast throws.
                val currentState = state.value as CreateDukanStoreScreenState.Created
                tryEmitEffect(CreateDukanStoreSideEffect.CopyUrl(currentState.url))
            }

            CreateDukanStoreViewEvent.UrlClick -> {
                val currentState = state.value as CreateDukanStoreScreenState.Created
                tryEmitEffect(CreateDukanStoreSideEffect.GoToUrl(currentState.url))
            }
        }
    }
}
