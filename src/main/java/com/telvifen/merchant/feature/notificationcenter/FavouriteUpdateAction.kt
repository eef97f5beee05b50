/*
 * Turns each (productId, favourite) call into one FavouriteUpdate view event and passes it
 * straight to the held onEvent callback, with no filtering or state.
 */
package com.telvifen.merchant.feature.notificationcenter

import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewEvent

internal class FavouriteUpdateAction(
    private val onEvent: (NotificationCenterViewEvent) -> Unit
) : (String, Boolean) -> Unit {

// region COMPOSITION

    override fun invoke(productId: String, favourite: Boolean) {
        onEvent(NotificationCenterViewEvent.FavouriteUpdate(productId, favourite))
    }

// endregion

}
