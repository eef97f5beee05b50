/*
 * Hands the latest view state and the presenter's event handler to the insights screen content,
 * passing the bottom sheet state through unchanged.
 */
package com.telvifen.merchant.feature.merchantInsights

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsPresenter
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsViewState

internal class MerchantInsightsScreenBody(
    private val bottomSheetState: ModalBottomSheetState,
    private val state: State<MerchantInsightsViewState>,
    private val presenter: MerchantInsightsPresenter,
) {

    @Composable
    fun Content() {
        // Reading state.value inside this composable makes the call recompose whenever a new view
        // state is published to the State.
        MerchantInsightsScreenContent(
            modalBottomSheetState = bottomSheetState,
            state = state.value,
            onEvent = presenter::onEvent,
        )
    }
}
