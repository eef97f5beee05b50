/*
 * Drives the stores screen by turning view events into screen state and one-off side effects. On
 * Init it reads the selected country from a Reaktive Maybe and loads the linked store. It then
 * builds a Loaded state with one row per enabled provider, and completes a pending link if a
 * provider name and code were passed in. Link and unlink both mark rows IS_LINKING before the
 * remote call, then settle or roll them back. Init must finish first: selectedCountry is lateinit
 * and loadedState casts the current state.
 */
package com.telvifen.merchant.stores.feature

import com.badoo.reaktive.maybe.subscribe
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.model.Country
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.stores.domain.entity.Store
import com.telvifen.merchant.stores.domain.interactor.GetLinkedStoreUseCase
import com.telvifen.merchant.stores.domain.interactor.LinkStoreUseCase
import com.telvifen.merchant.stores.domain.interactor.UnlinkStoreUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.trackError
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class StoresPresenter(
    private val getLinkedStore: GetLinkedStoreUseCase,
    private val linkStore: LinkStoreUseCase,
    private val unlinkStore: UnlinkStoreUseCase,
    private val appTracker: AppTracker,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val userFeatures: UserFeaturesUseCase,
    private val featureManager: FeatureManager
) : StateHandler<StoresScreenState, StoresSideEffect>(initialState = StoresScreenState.Loading),
    EventHandler<StoresViewEvent> {

    /**
     * Set only inside init and read by isProviderEnabled; reading it before init assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedCountry: Country
    /**
     * Unchecked cast that throws ClassCastException while the state is Loading or Error, for
     * example on a guide toggle or unlink click before init completes.
     */
    private inline val loadedState
        get() = state.value as StoresScreenState.Loaded

    /**
     * Builds one row per enabled provider, in enum order, and every row carries the linked store's
     * id, or an empty id when nothing is linked. If provider A is linked, A's row is LINKED and
     * each other enabled provider's row is CANNOT_BE_LINKED; with no linked store all rows are
     * UNLINKED.
     */
    private suspend fun getStoresInfo(linkedStore: Store?): List<DisplayableStore> =
        Store.Provider.entries.filter { isProviderEnabled(it) }.map {
            DisplayableStore(
                id = linkedStore?.id ?: "",
                storeProvider = it,
                state = when {
                    linkedStore?.provider == it -> StoreState.LINKED
                    linkedStore?.provider != null -> StoreState.CANNOT_BE_LINKED
                    else -> StoreState.UNLINKED
                }
            )
        }

    private fun init(linkingStoreProviderName: String?, linkingCode: String?) {
        appTracker.trackScreenView()
        scope.launch {
            try {
                // Compared against the lowercased enum name, so the incoming name must already be
                // lowercase; an unknown or null name gives null and no linking is attempted.
                val linkingStoreProvider =
                    Store.Provider.entries.find { it.name.lowercase() == linkingStoreProviderName }
                // Bridges the Maybe into the coroutine, so its error is rethrown here and lands in
                // the catch below.
                selectedCountry = suspendCoroutine { continuation ->
                    getSelectedCountry().subscribe(
                        onError = continuation::resumeWithException,
                        onSuccess = continuation::resume
                    )
                }
                val linkedStore = getLinkedStore()
                updateState(
                    StoresScreenState.Loaded(
                        stores = getStoresInfo(linkedStore),
                        selectedCountry = selectedCountry,
                        isGuideExpanded = false,
                        shouldShowDukan = featureManager.isDukanEnabled
                    )
                )
                // Runs only after Loaded is set, because performStoreLinking reads loadedState.
                performStoreLinking(linkingStoreProvider, linkingCode)
            } catch (e: Throwable) {
                appTracker.trackError(e)
                // Any failure up to this point replaces the whole screen with the error state.
                updateState(StoresScreenState.Error)
            }
        }
    }

    private fun initiateStoreLinking(provider: Store.Provider) {
        when (provider) {
            // Zid is not linked from here; the user only gets a message, and other providers
            // ignore the click.
            Store.Provider.Zid -> tryEmitEffect(StoresSideEffect.ShowUseDesktopToLinkZidMessage)
            Store.Provider.YouCan -> tryEmitEffect(StoresSideEffect.GoToYouCan)
            else -> Unit
        }
    }

    private fun initiateStoreUnlinking(storeId: String) {
        scope.launch {
            // Snapshot taken before the optimistic update so the catch can restore it exactly.
            val previousStores = loadedState.stores
            try {
                // Optimistic: the row shows IS_LINKING until the call returns. On failure the rows
                // are restored to their previous states.
                updateLoadedState(storeId, StoreState.IS_LINKING)
                unlinkStore(storeId)
                updateLoadedState(storeId, StoreState.UNLINKED)
            } catch (e: Throwable) {
                appTracker.trackError(e)
                updateState(loadedState.copy(stores = previousStores))
            }
        }
    }

    /**
     * Only YouCan depends on the selected country, which therefore has to be assigned before this
     * runs.
     */
    private suspend fun isProviderEnabled(provider: Store.Provider): Boolean =
        when (provider) {
            Store.Provider.YouCan -> userFeatures.isYoucanEnabled(selectedCountry)
            else -> true
        }


    private suspend fun performStoreLinking(
        linkingProvider: Store.Provider?,
        linkingCode: String?
    ) {
        // Return if there is no linking provider or code
        if (linkingProvider == null || linkingCode == null) return

        // Stores that will be linked need to be marked as linking first
        val newStoresList = loadedState.stores.map {
            if (it.storeProvider == linkingProvider) {
                it.copy(state = StoreState.IS_LINKING)
            } else {
                it
            }
        }
        updateState(loadedState.copy(stores = newStoresList))

        try {
            linkStore(linkingProvider, linkingCode)
            val linkedStore = getLinkedStore()
            // Rows are rebuilt from the store reported after linking, rather than flipped locally,
            // so the other providers become CANNOT_BE_LINKED.
            val newStoresList = getStoresInfo(linkedStore)
            updateState(loadedState.copy(stores = newStoresList))
            tryEmitEffect(StoresSideEffect.ShowStoreLinkedSuccess)
        } catch (e: Throwable) {
            appTracker.trackError(e)
            // All linking are set to unlinked in case of an error
            val newStoresList = loadedState.stores.map {
                // Resets every row in IS_LINKING, whatever put it there, not only the rows of the
                // provider being linked.
                if (it.state == StoreState.IS_LINKING) {
                    it.copy(state = StoreState.UNLINKED)
                } else {
                    it
                }
            }
            updateState(loadedState.copy(stores = newStoresList))
            tryEmitEffect(StoresSideEffect.ShowStoreLinkedError)
        }
    }

    private fun toggleGuideStateAsExpanded() {
        // The tracker receives the value from before the toggle.
        appTracker.trackToggleGuideStateAsExpanded(loadedState.isGuideExpanded)
        updateState(loadedState.copy(isGuideExpanded = !loadedState.isGuideExpanded))
    }

    private fun updateLoadedState(
        storeId: String,
        newStoreState: StoreState
    ) {
        val newStores = loadedState.stores.map {
            // Rows built by getStoresInfo all share the linked store's id, so a matching id here
            // updates every row, not just the linked provider's.
            if (it.id == storeId) {
                it.copy(state = newStoreState)
            } else {
                it
            }
        }
        updateState(loadedState.copy(stores = newStores))
    }

    override fun onEvent(event: StoresViewEvent) {
        when (event) {
            is StoresViewEvent.Init -> this.init(event.linkingStoreProvider, event.linkingCode)
            is StoresViewEvent.LinkStoreClick -> this.initiateStoreLinking(event.provider)
            is StoresViewEvent.UnlinkStoreClick -> this.initiateStoreUnlinking(event.storeId)
            StoresViewEvent.ViewGuideToggle -> this.toggleGuideStateAsExpanded()
            // Only forwarded as an effect; the state stays unchanged.
            StoresViewEvent.DukanCreationError -> tryEmitEffect(StoresSideEffect.ShowDukanCreationError)
        }
    }
}
