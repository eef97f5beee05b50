/*
 * Maps the inbox response to domain messages in the caller's locale. Each message must pass two
 * checks in order: its topic id must resolve through Topic.fromId, and its content must be of a
 * known kind and type. A message that fails either check is dropped, and the rest of the list is
 * still returned. Localized strings pick their English or Arabic text by locale.
 */
package com.telvifen.merchant.notificationcenter.data.remote.mapper

import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.notificationcenter.data.remote.model.GetInboxMessagesResponse
import com.telvifen.merchant.notificationcenter.domain.entity.InboxMessage
import com.telvifen.merchant.utils.DateTools
import com.telvifen.network.model.LocalizedString

/**
 * Messages of an unknown topic or content type are left out.
 */
internal fun GetInboxMessagesResponse.toDomain(locale: Locale): List<InboxMessage> =
    data.results.mapNotNull { it.toDomain(locale) }

private fun GetInboxMessagesResponse.Data.InboxMessage.toDomain(locale: Locale): InboxMessage? {
    // The topic is checked first, so a message with an unknown topic never reaches content
    // mapping.
    val topic = InboxMessage.Topic.fromId(topic) ?: return null
    val content = content.toDomain(locale) ?: return null
    return InboxMessage(
        id = id,
        topic = topic,
        content = content,
        isSeen = isSeen,
        isInteracted = isInteracted,
        createdAt = DateTools.fromApi(createdAt),
    )
}

/**
 * The title is optional and stays null when absent, while the message text is always localized.
 * Unknown content, or a ProductUpdates type that is not recognised, gives null.
 */
private fun GetInboxMessagesResponse.Data.InboxMessage.Content.toDomain(locale: Locale): InboxMessage.Content? =
    when (this) {
        is GetInboxMessagesResponse.Data.InboxMessage.Content.ProductUpdates -> type.toContentType()?.let { type ->
            InboxMessage.Content.ProductUpdates(
                type = type,
                title = title?.localized(locale),
                message = message.localized(locale),
                productId = productId,
                sku = sku,
            )
        }

        is GetInboxMessagesResponse.Data.InboxMessage.Content.Unknown -> null
    }

/**
 * Wire names must match exactly, including case. For example, "Product-added" maps to null, which
 * drops the message.
 */
private fun String.toContentType(): InboxMessage.Content.Type? = when (this) {
    "product-low-quantity" -> InboxMessage.Content.Type.ProductLowQuantity
    "product-price-changed" -> InboxMessage.Content.Type.ProductPriceChanged
    "product-added" -> InboxMessage.Content.Type.ProductAdded
    "product-not-available" -> InboxMessage.Content.Type.ProductNotAvailable
    "product-available" -> InboxMessage.Content.Type.ProductAvailable
    "product-running-out-quickly" -> InboxMessage.Content.Type.ProductRunningOutQuickly
    "product-running-out-1-day" -> InboxMessage.Content.Type.ProductRunningOut1Day
    else -> null
}

/**
 * This when has no else branch and is used as a value, so adding a Locale value stops compilation
 * here until its text is chosen.
 */
private fun LocalizedString.localized(locale: Locale) = when (locale) {
    Locale.English -> en
    Locale.Arabic -> ar
}
