/*
 * Decodes a JSON array into ApiOrder values one element at a time, dropping any element that
 * fails, and encodes a list as the single string of its toString.
 */
package com.telvifen.order.infrastructure.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.serializer

object ApiOrdersSerializer : KSerializer<List<ApiOrder>> {
    /**
     * Borrowed from String, so the list is described as a primitive string.
     */
    override val descriptor: SerialDescriptor = serializer<String>().descriptor

    // Orders that fail to decode are logged and skipped instead of failing the whole list.
    override fun deserialize(decoder: Decoder): List<ApiOrder> {
        // Only JSON decoding works here, since any other decoder fails this cast.
        val jd = decoder as JsonDecoder
        return jd.decodeJsonElement().jsonArray.mapNotNull {
            try {
                // Each element is decoded with the same Json settings as the enclosing decoder.
                jd.json.decodeFromJsonElement<ApiOrder>(it)
            } catch (failed: Throwable) {
                println(failed.toString())
                null
            }
        }
    }

    override fun serialize(encoder: Encoder, value: List<ApiOrder>) {
        encoder.encodeString(value.toString())
    }
}
