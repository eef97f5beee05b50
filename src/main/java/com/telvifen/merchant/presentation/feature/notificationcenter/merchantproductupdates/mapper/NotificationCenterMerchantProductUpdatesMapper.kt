/*
 * Maps an inbox message with product update content to the merchant product update card state
 * shown in the notification center. It copies the message's fields and formats the creation time
 * with displayShort.
 */
package com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.mapper

import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.presentation.feature.notificationcenter.NotificationCenterViewState
import com.telvifen.merchant.presentation.feature.notificationcenter.merchantproductupdates.NotificationCenterMerchantProductUpdatesViewState
import com.telvifen.merchant.utils.DateTools.displayShort

/**
 * Any other content type throws NoWhenBranchMatchedException, so callers must pass only product
 * update messages.
 */
internal fun InboxMessage.transformMerchantProductUpdates(): NotificationCenterViewState.Notification =
    when (this.content) {
        is InboxMessage.Content.ProductUpdates -> {
            val content = this.content as InboxMessage.Content.ProductUpdates
            // An unseen message shows a badge, and a message that has been interacted with is
            // drawn dimmed.
            NotificationCenterMerchantProductUpdatesViewState.Content(
                id = id,
                type = content.type,
                title = content.title,
                message = content.message,
                productId = content.productId,
                sku = content.sku,
                createdAt = createdAt.displayShort(),
                isBadged = !isSeen,
                isDimmed = isInteracted,

                )
        }
        else -> throw NoWhenBranchMatchedException()
    }
