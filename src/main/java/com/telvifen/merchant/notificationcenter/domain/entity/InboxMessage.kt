/*
 * Domain model of an inbox message with read-state flags and a creation time. Topics are matched
 * by their string ids. Content is an interface, and its product-update form adds a product id and
 * a SKU to a kind taken from a fixed type enum.
 */
package com.telvifen.merchant.notificationcenter.domain.entity

import com.soywiz.klock.DateTime

data class InboxMessage(
    val id: String,
    val topic: Topic,
    val content: Content,
    val isSeen: Boolean,
    val isInteracted: Boolean,
    val createdAt: DateTime,
) {
    enum class Topic(val id: String) {
        Suggestions("suggestions"),
        MerchantProductUpdates("merchant-product-updates"),
        PlatformProductUpdates("platform-product-updates"),
        ;

        companion object {
            /**
             * Scans entries in declaration order, so "suggestions" gives Suggestions, while a null
             * or unknown id gives null.
             */
            fun fromId(id: String?): Topic? = values().firstOrNull { it.id == id }
        }
    }

    interface Content {
        val message: String
        val title: String?
        val type: Type

        data class ProductUpdates(
            override val type: Type,
            override val title: String?,
            override val message: String,
            val productId: String,
            val sku: String,
        ) : Content

        enum class Type {
            ProductNotAvailable,
            ProductAvailable,
            ProductPriceChanged,
            ProductLowQuantity,
            ProductRunningOutQuickly,
            ProductRunningOut1Day,
            ProductAdded,
        }
    }
}
