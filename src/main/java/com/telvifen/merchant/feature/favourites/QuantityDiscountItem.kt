/*
 * Renders the quantity discount banner as a lazy list item, shown or hidden with animation
 * according to the screen state given at construction. The banner's title and body come from
 * string resources, and its only action reports a dismiss click back through onEvent.
 */
package com.telvifen.merchant.feature.favourites

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.discount.QuantityDiscountBanner
import com.telvifen.merchant.presentation.feature.favourites.FavouritesScreenState
import com.telvifen.merchant.presentation.feature.favourites.FavouritesViewEvent

internal class QuantityDiscountItem(
    private val state: FavouritesScreenState.Loaded,
    private val onEvent: (FavouritesViewEvent) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The flag is read from state. Dismissing does not hide the banner here; it only sends the
        // event, so the banner animates out only when it is composed with a state whose flag is
        // off.
        AnimatedVisibility(visible = state.isQuantityDiscountBannerVisible) {
            // onDismiss is remembered against onEvent, so recompositions reuse one lambda until
            // onEvent changes.
            QuantityDiscountBanner(
                modifier = Modifier.padding(8.dp),
                title = stringResource(id = R.string.quantity_discount_banner_title),
                content = stringResource(id = R.string.quantity_discount_banner_content_long),
                onDismiss =
                    remember(onEvent) {
                        { onEvent(FavouritesViewEvent.DismissQuantityDiscountBannerClick) }
                    }
            )
        }
    }
}
