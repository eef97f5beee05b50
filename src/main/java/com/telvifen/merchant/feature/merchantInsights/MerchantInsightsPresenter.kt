/*
 * Turns screen events into view-state changes and one-off side effects. Selecting an insight
 * records it, clears any error and fetches its URL in a coroutine. Back and definitions-sheet
 * clicks only emit effects. Init selects MyOrders, and retry repeats whichever insight is
 * selected.
 */
package com.telvifen.merchant.feature.merchantinsights

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.merchantinsights.domain.entity.MerchantInsight
import com.telvifen.merchant.merchantinsights.domain.interactor.GetInsightsUrlUseCase
import kotlinx.coroutines.launch

class MerchantInsightsPresenter(
    private val getInsightsUrl: GetInsightsUrlUseCase,
) : StateHandler<MerchantInsightsViewState, MerchantInsightsSideEffect>(MerchantInsightsViewState.initial), EventHandler<MerchantInsightsViewEvent> {
    private fun init() = selectInsight(MerchantInsight.MyOrders)

    private fun selectInsight(type: MerchantInsight) {
        scope.launch {
            try {
                // The selection and cleared error show at once, before the fetch, so the screen
                // reflects the tap even while loading.
                updateState(state.value.copy(selectedInsight = type, showError = false))
                val url = getInsightsUrl(type)
                // A fetch can finish after a later InsightClick. For example, pick SoldProducts,
                // then Upselling before the first URL returns, and the SoldProducts URL is
                // dropped.
                if (state.value.selectedInsight == type) updateState(state.value.copy(insightsUrl = url))
            } catch (e: Exception) {
                // The same guard applies to failures, so an error only shows for the insight still
                // selected.
                if (state.value.selectedInsight == type) updateState(state.value.copy(showError = true))
            }
        }
    }

    override fun onEvent(event: MerchantInsightsViewEvent) {
        when (event) {
            MerchantInsightsViewEvent.Init -> init()
            MerchantInsightsViewEvent.GoBackClick -> tryEmitEffect(MerchantInsightsSideEffect.GoBack)
            MerchantInsightsViewEvent.GotItClick -> tryEmitEffect(MerchantInsightsSideEffect.CloseDefinitionsSheet)
            MerchantInsightsViewEvent.SeeMoreClick -> tryEmitEffect(MerchantInsightsSideEffect.ShowDefinitionsSheet)
            is MerchantInsightsViewEvent.InsightClick -> selectInsight(event.insight)
            MerchantInsightsViewEvent.RetryClick -> selectInsight(state.value.selectedInsight)
        }
    }
}
