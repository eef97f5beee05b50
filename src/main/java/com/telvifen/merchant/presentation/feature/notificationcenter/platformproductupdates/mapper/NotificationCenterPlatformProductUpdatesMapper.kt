/*
 * Turns an inbox message that carries product-update content into the view state the notification
 * list shows for it. It combines the message's own fields with the caller's list of favourite
 * product ids.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.mapper

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState
import com.telvifen.merchant.presentation.feature.notificationcenter.platformproductupdates.NotificationCenterPlatformProductUpdatesViewState
import com.telvifen.merchant.utils.DateTools.displayShort

fun InboxMessage.transformPlatformProductUpdates(favouriteProductIds: List<String>) =
    when (val content = content) {
        // todo this need to change when other types are added
        is InboxMessage.Content.ProductUpdates -> {
            // Only the ProductNotAvailable type counts as unavailable, and such a card is neither
            // clickable nor shows the favourite button.
            val isAvailable = content.type != InboxMessage.Content.Type.ProductNotAvailable
            // isFavourite is true when any id in favouriteProductIds equals the product id. Unseen
            // messages are badged and interacted ones are dimmed. The result is typed as the
            // general Notification so the when yields that type, and any other content type
            // throws.
            NotificationCenterPlatformProductUpdatesViewState.Content(
                id = id,
                type = content.type,
                message = content.message,
                productId = content.productId,
                sku = content.sku,
                createdAt = createdAt.displayShort(),
                isFavourite = favouriteProductIds.any { content.productId == it },
                isBadged = isSeen.not(),
                isDimmed = isInteracted,
                isClickable = isAvailable,
                isFavouriteButtonVisible = isAvailable,
            ) as NotificationCenterViewState.Notification
        }

        else -> throw NoWhenBranchMatchedException()
    }
