/*
 * Presenter for the activation progress screen. On Init it logs a screen view and loads the
 * progress, then maps it to view state using the selected country's currency. On CloseClick it
 * logs the click and emits a GoBack effect. Loading runs in the handler's scope, does its work on
 * Dispatchers.Default and turns any failure into the Error state.
 */
package com.telvifen.merchant.feature.activationprogress

import com.badoo.reaktive.maybe.blockingGet
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.feature.activationprogress.mapper.toPresentation
import com.telvifen.merchant.feature.activationprogress.tracking.trackCloseClick
import com.telvifen.merchant.feature.activationprogress.tracking.trackScreenView
import com.telvifen.merchant.onboarding.domain.interactor.GetActivationProgressUseCase
import com.telvifen.merchant.tracking.AppTracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ActivationProgressPresenter(
    private val appTracker: AppTracker,
    private val getActivationProgress: GetActivationProgressUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase
) : StateHandler<ActivationProgressViewState, ActivationProgressSideEffect>(ActivationProgressViewState.Initial),
    EventHandler<ActivationProgressViewEvent> {

    private fun loadActivationProgress() {
        // runCatching covers the use case call, the country lookup and the mapping, so an
        // exception in any of them ends in the Error state instead of escaping the coroutine.
        scope.launch {
            runCatching {
                // blockingGet waits for the selected-country Maybe on a background dispatcher before the
                // mapped state is set.
                val state = withContext(Dispatchers.Default) {
                    getActivationProgress().toPresentation(
                        // Egypt is used when no country is selected
                        (getSelectedCountry().blockingGet() ?: Egypt()).currency
                    )
                }
                updateState(state)
            }.onFailure {
                updateState(ActivationProgressViewState.Error)
            }
        }
    }

    /**
     * Each Init event logs another screen view and launches a new load.
     */
    override fun onEvent(event: ActivationProgressViewEvent) {
        when (event) {
            is ActivationProgressViewEvent.Init -> {
                appTracker.trackScreenView()
                loadActivationProgress()
            }

            is ActivationProgressViewEvent.CloseClick -> {
                appTracker.trackCloseClick()
                tryEmitEffect(ActivationProgressSideEffect.GoBack)
            }
        }
    }
}
