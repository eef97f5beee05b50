/*
 * Models the inbox-messages response as nested serializable classes: a wrapper holding a data
 * object whose results list carries one entry per message. Each message's content is polymorphic,
 * and a custom serializer maps the discriminator it receives to ProductUpdates for a fixed set of
 * product event codes, or to Unknown for any other value.
 */
package com.telvifen.merchant.notificationcenter.data.remote.model

import com.telvifen.network.model.LocalizedString
import com.telvifen.network.serialization.CustomPolymorphicSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GetInboxMessagesResponse(
    val data: Data,
) {
    @Serializable
    data class Data(
        val results: List<InboxMessage>,
    ) {
        @Serializable
        data class InboxMessage(
            val id: String,
            val topic: String,
            val content: Content,
            val isSeen: Boolean,
            val isInteracted: Boolean,
            val createdAt: String,
        ) {
            /**
             * Content is sealed, so callers can exhaustively match on ProductUpdates and Unknown.
             */
            @Serializable(with = Content.Serializer::class)
            sealed interface Content {
                val type: String
                /**
                 * The title may be null, but the message is required for every content variant.
                 */
                val title: LocalizedString?
                val message: LocalizedString

                /**
                 * productId and sku are non-null, so a product event lacking either fails to
                 * decode.
                 */
                @Serializable
                data class ProductUpdates(
                    override val type: String,
                    override val title: LocalizedString?,
                    override val message: LocalizedString,
                    val productId: String,
                    val sku: String,
                ) : Content

                @Serializable
                data class Unknown(
                    override val type: String,
                    override val title: LocalizedString?,
                    override val message: LocalizedString,
                ) : Content

                /**
                 * Matching is exact string equality: "product-added" selects
                 * ProductUpdates.serializer(), while "Product-Added" or any unlisted code selects
                 * Unknown.serializer().
                 */
                object Serializer :
                    CustomPolymorphicSerializer<Content>(
                        Content::class,
                        selectDeserializer = { discriminator ->
                            when (discriminator) {
                                "product-low-quantity",
                                "product-price-changed",
                                "product-added",
                                "product-not-available",
                                "product-available",
                                "product-running-out-quickly",
                                "product-running-out-1-day",
                                -> ProductUpdates.serializer()

                                else -> Unknown.serializer()
                            }
                        },
                    )
            }
        }
    }
}
