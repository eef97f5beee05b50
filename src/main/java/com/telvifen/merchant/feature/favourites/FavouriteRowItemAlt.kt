/*
 * Builds a lazy-list row from the pair stored at a given index, drawing a product card for each
 * variant in the pair. The list, navigation controller and event callback are fixed when the
 * object is built, and every row it draws shares them.
 */
package com.telvifen.merchant.feature.favourites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.telvifen.merchant.presentation.feature.favourites.FavouritesViewEvent
import com.telvifen.merchant.presentation.model.DisplayableVariant

/** Lazy list row showing a pair of favourite variants side by side; the second one is optional. */
class FavouriteRowItemAlt(
    private val items: List<*>,
    private val navController: NavHostController,
    private val onEvent: (FavouritesViewEvent) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Entries must be Pair instances; the generic types are erased, so the variant types are
        // not checked by this cast.
        val item = items[index] as Pair<DisplayableVariant, DisplayableVariant?>
        val (left, right) = item
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            FavouriteProductCard(left, navController, onEvent)
            // When the pair's second variant is null, only one card is drawn and the rest of the
            // full-width row stays empty.
            right?.let {
                FavouriteProductCard(it, navController, onEvent)
            }
        }
    }
}
