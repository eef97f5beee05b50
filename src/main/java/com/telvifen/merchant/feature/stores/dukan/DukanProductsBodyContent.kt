/*
 * Renders the products screen body inside the design theme by reading the presenter's screen state
 * and picking a composable for it. The Content state gets the content view, which sends user
 * events back through the presenter's onEvent.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.dukan.feature.products.DukanProductsPresenter
import com.telvifen.merchant.dukan.feature.products.DukanProductsScreenState
import com.telvifen.merchant.localization.R

class DukanProductsBodyContent(
    private val state: State<DukanProductsScreenState>,
    private val presenter: DukanProductsPresenter,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        DSTheme {
            // Reading state.value here makes the body recompose when the state changes. Any state
            // other than Content, Loading or Error draws nothing.
            when (val s = state.value) {
                is DukanProductsScreenState.Content -> Content(
                    content = s,
                    onEvent = presenter::onEvent,
                )

                DukanProductsScreenState.Loading -> com.telvifen.merchant.compose.base.ComposeLoadingScreen()
                DukanProductsScreenState.Error -> com.telvifen.base.compose.ComposeErrorScreen(
                    message = stringResource(R.string.something_went_wrong)
                )

                else -> Unit
            }
        }
    }
}
