/*
 * Builds the per-index item body for a lazy list of notifications: the returned composable reads
 * items[index] and picks a view by the notification's concrete Content type. Suggestion and
 * merchant-update items get only the NavController, while platform-update items also get a
 * favourite callback that wraps onEvent.
 */
package com.telvifen.merchant.feature.notificationcenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewEvent
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState
import com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.NotificationCenterMerchantProductUpdatesViewState
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.NotificationCenterPlatformProductUpdatesViewState
import com.telvifen.merchant.presentation.feature.notificationcenter.suggestions.NotificationCenterProductSuggestionViewState

/**
 * The index must be within the bounds of items, since items[index] throws otherwise; a
 * notification matching none of the three Content types falls through the when and emits nothing.
 */
public fun NotificationItemContent(
    items: List<NotificationCenterViewState.Notification>,
    navController: NavController,
    onEvent: (NotificationCenterViewEvent) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    when (val notification = items[index]) {
        is NotificationCenterProductSuggestionViewState.Content -> NotificationCenterProductSuggestionView(
            navController = navController,
            contentState = notification
        )

        is NotificationCenterMerchantProductUpdatesViewState.Content -> NotificationCenterMerchantProductUpdatesView(
            navController = navController,
            contentState = notification
        )

        is NotificationCenterPlatformProductUpdatesViewState.Content -> {
            // Without remember, a new FavouriteUpdateAction would be made on each recomposition
            // and would compare unequal, since the class does not override equals; keying on
            // onEvent reuses one instance until the callback itself changes.
            val favouriteUpdateAction = remember(onEvent) { FavouriteUpdateAction(onEvent = onEvent) }
            NotificationCenterPlatformProductUpdatesView(
                navController = navController,
                contentState = notification,
                onFavouriteUpdate = favouriteUpdateAction
            )
        }
    }
}
