/*
 * Draws the favourites bottom sheet from the presenter's screen state and sends each price edit
 * and confirmation back to the presenter as view events. The body reads state.value, so it
 * recomposes on every new state.
 */
package com.telvifen.merchant.feature.favourites

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.presentation.feature.favourites.FavouritesPresenter
import com.telvifen.merchant.presentation.feature.favourites.FavouritesScreenState
import com.telvifen.merchant.presentation.feature.favourites.FavouritesViewEvent

// Sheet content; only shows the price editor while a loaded state carries an edit request.
@Composable
internal fun ColumnScope.FavouritesBottomSheetBody(
    state: State<FavouritesScreenState>,
    presenter: FavouritesPresenter
) {
    // Keeps the box at least 1 dp tall even when no editor is drawn, so the sheet content never
    // measures to zero height.
    Box(
        modifier = Modifier.defaultMinSize(minHeight = 1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        state.value.let { it ->
            val loadedState = it as? FavouritesScreenState.Loaded
            // The safe cast gives null for any state other than Loaded, so the editor stays hidden
            // during loading, empty and error states.
            val editPrice = loadedState?.editPrice
            if (editPrice != null) {
                // The price shown always comes from the latest state, not from any local copy kept
                // by the editor.
                val s = editPrice.price
                // The arguments are positional: profit data, current price, the change callback,
                // then the confirm callback.
                ComposeProductEditPrice(
                    editPrice.productsProfit,
                    s,
                    {
                        presenter.onEvent(FavouritesViewEvent.PriceChange(it))
                    },
                    {
                        // Confirmation is a bare event that carries no price.
                        presenter.onEvent(FavouritesViewEvent.PriceChangeConfirm)
                    }
                )
            }
        }
    }
}
