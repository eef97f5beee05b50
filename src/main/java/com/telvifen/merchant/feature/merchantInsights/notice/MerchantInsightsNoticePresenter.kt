/*
 * Turns notice screen events into side effects: both buttons first record that the notice was
 * acknowledged, then emit an effect to close the notice or open insights. Work runs in the
 * inherited coroutine scope, and the view state never changes.
 */
package com.telvifen.merchant.feature.merchantinsights.notice

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.merchantinsights.domain.interactor.SetMerchantInsightsNoticeAcknowledgedUseCase
import kotlinx.coroutines.launch

class MerchantInsightsNoticePresenter(
    private val setMerchantInsightsNoticeAcknowledged: SetMerchantInsightsNoticeAcknowledgedUseCase,
) : StateHandler<MerchantInsightsNoticeViewState, MerchantInsightsNoticeSideEffect>(
    initialState = MerchantInsightsNoticeViewState.initial,
    ),
    EventHandler<MerchantInsightsNoticeViewEvent> {

    override fun onEvent(event: MerchantInsightsNoticeViewEvent) {
        when (event) {
            // Init needs no work because the state is fixed.
            MerchantInsightsNoticeViewEvent.Init -> Unit
            MerchantInsightsNoticeViewEvent.GotItClick -> onGotItClick()
            MerchantInsightsNoticeViewEvent.ExploreClick -> onExploreClick()
        }
    }

    private fun onGotItClick() {
        scope.launch {
            // The effect is sent only after this call returns; if it throws, none is emitted.
            setMerchantInsightsNoticeAcknowledged.invoke()
            tryEmitEffect(MerchantInsightsNoticeSideEffect.CloseNotice)
        }
    }

    private fun onExploreClick() {
        scope.launch {
            setMerchantInsightsNoticeAcknowledged.invoke()
            tryEmitEffect(MerchantInsightsNoticeSideEffect.GoToInsights)
        }
    }
}
