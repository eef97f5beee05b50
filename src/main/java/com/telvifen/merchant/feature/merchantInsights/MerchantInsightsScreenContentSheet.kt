/*
 * Lays out the insights screen inside a modal bottom sheet: the sheet holds the definitions, and
 * the main area is a scrolling column with a caption, the insight selector, a definitions preview,
 * then either an error view or a web view of the insights URL. Every child gets the same event
 * callback, so all user actions go back through one handler. The view state is a fixed snapshot
 * held in a val, so showing new state takes a new instance.
 */
package com.telvifen.merchant.feature.merchantInsights

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsViewEvent
import com.telvifen.merchant.feature.merchantinsights.MerchantInsightsViewState
import com.telvifen.merchant.feature.webview.WebViewComponent

internal class MerchantInsightsScreenContentSheet(
    private val bottomSheetState: ModalBottomSheetState,
    private val onEvent: (MerchantInsightsViewEvent) -> Unit,
    private val innerPadding: Dp,
    private val state: MerchantInsightsViewState,
) {

    @Composable
    fun Content() {
        // Only the top corners are rounded, at 20 dp; whether the sheet is open is governed by the
        // passed sheet state, not by this class.
        ModalBottomSheetLayout(
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(
                topStart = 20.dp,
                topEnd = 20.dp,
            ),
            sheetContent = {
                DefinitionsSheet(
                    onEvent = onEvent,
                )
            },
        ) {
            // Full height plus vertical scrolling lets the column grow past the screen, with 10 dp
            // between each child.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.merchant_insights_i_want_to_see_insights_about),
                    style = DSTheme.typography.caption.medium,
                    modifier = Modifier.padding(horizontal = innerPadding),
                )

                InsightSelector(
                    list = state.availableInsights,
                    insight = state.selectedInsight,
                    onEvent = onEvent,
                )

                DefinitionsPreview(
                    padding = innerPadding,
                    onEvent = onEvent,
                )

                // When showError is true the web view is left out of composition entirely;
                // otherwise it is given the insights URL from the state.
                if (state.showError) {
                    Error(onEvent = onEvent)
                } else {
                    WebViewComponent(url = state.insightsUrl)
                }
            }
        }
    }
}
