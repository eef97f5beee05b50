/*
 * Runs a screen that activates or deactivates the shop. An Init event records the update type and
 * loads the shop URL. Deactivation then shows a confirmation state and waits for ConfirmAction,
 * while activation runs straight away. Each attempt shows Loading, then emits Success, or an error
 * effect followed by Dismiss. URL events and ConfirmAction read the fields set by Init, so Init
 * must complete first.
 */
package com.telvifen.merchant.dukan.feature.updatestorestate

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.dukan.domain.interactor.ActivateDukanShopUseCase
import com.telvifen.merchant.dukan.domain.interactor.DeactivateDukanShopUseCase
import com.telvifen.merchant.dukan.domain.interactor.GetDukanShopUseCase
import com.telvifen.merchant.dukan.feature.storestate.DukanStateUpdateType
import kotlinx.coroutines.launch

internal class UpdateDukanStorePresenter(
	private val getDukanShop: GetDukanShopUseCase,
	private val activateDukanShop: ActivateDukanShopUseCase,
	private val deactivateDukanShop: DeactivateDukanShopUseCase
) :
	StateHandler<UpdateDukanStoreScreenState, UpdateDukanStoreSideEffect>(
		initialState = UpdateDukanStoreScreenState.initial,
	),
	EventHandler<UpdateDukanStoreViewEvent> {

	/**
	 * Set only by init, and read by the URL events, so those events require a successful Init.
	 */
	private lateinit var shopUrl: String
	private lateinit var updateType: DukanStateUpdateType

	/**
	 * If the URL can't be fetched, the matching error effect and then Dismiss are emitted, and no
	 * state change follows.
	 */
	private suspend fun init(updateType: DukanStateUpdateType) {
		this.updateType = updateType
		shopUrl = try {
			getDukanShop().url
		} catch (_: Throwable) {
			when (updateType) {
				DukanStateUpdateType.Deactivating ->
					emitEffect(UpdateDukanStoreSideEffect.DeactivationError)
				DukanStateUpdateType.Activating ->
					emitEffect(UpdateDukanStoreSideEffect.ActivationError)
				else -> {}
			}
			emitEffect(UpdateDukanStoreSideEffect.Dismiss)
			return
		}
		when (updateType) {
			DukanStateUpdateType.Deactivating ->
				updateState(UpdateDukanStoreScreenState.ConfirmDeactivate)
			DukanStateUpdateType.Activating ->
				proceedWithAction()
			else -> {}
		}
	}

	/**
	 * On success it returns right after Success, so Dismiss is emitted only after a failure.
	 */
	private suspend fun proceedWithAction() {
		updateState(UpdateDukanStoreScreenState.Loading)
		when (updateType) {
			DukanStateUpdateType.Deactivating -> {
				try {
					deactivateDukanShop()
					emitEffect(UpdateDukanStoreSideEffect.Success)
					return
				} catch (_: Throwable) {
					emitEffect(UpdateDukanStoreSideEffect.DeactivationError)
				}
				emitEffect(UpdateDukanStoreSideEffect.Dismiss)
			}
			DukanStateUpdateType.Activating -> {
				try {
					activateDukanShop()
					emitEffect(UpdateDukanStoreSideEffect.Success)
					return
				} catch (_: Throwable) {
					emitEffect(UpdateDukanStoreSideEffect.ActivationError)
				}
				emitEffect(UpdateDukanStoreSideEffect.Dismiss)
			}
			else -> {}
		}
	}

	/**
	 * Suspending work runs in scope coroutines; the cancel and URL effects are emitted with
	 * tryEmitEffect because this call is not suspending.
	 */
	override fun onEvent(event: UpdateDukanStoreViewEvent) {
		when (event) {
			is UpdateDukanStoreViewEvent.Init -> scope.launch { init(event.updateType) }
			UpdateDukanStoreViewEvent.ConfirmAction -> scope.launch { proceedWithAction() }
			UpdateDukanStoreViewEvent.CancelAction -> tryEmitEffect(UpdateDukanStoreSideEffect.Dismiss)
			UpdateDukanStoreViewEvent.UrlCopy -> tryEmitEffect(
				UpdateDukanStoreSideEffect.CopyUrl(shopUrl)
			)
			UpdateDukanStoreViewEvent.UrlClick -> tryEmitEffect(
				UpdateDukanStoreSideEffect.GoToUrl(shopUrl)
			)
			else -> {}
		}
	}

}
