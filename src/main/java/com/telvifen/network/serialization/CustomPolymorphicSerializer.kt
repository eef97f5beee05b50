/*
 * Chooses how to decode a polymorphic JSON value by reading one string field (named "type" unless
 * a subclass passes another name) and handing its text to a lookup function supplied by the
 * subclass, which returns the matching deserializer.
 */
package com.telvifen.network.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.content
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

abstract class CustomPolymorphicSerializer<T : Any> constructor(
    baseClass: KClass<T>,
    private val discriminatorAttribute: String = "type",
    private val selectDeserializer: (String) -> DeserializationStrategy<T>
) : JsonContentPolymorphicSerializer<T>(baseClass) {
    /**
     * The single-argument call below resolves to the constructor's lookup lambda, not to this
     * override. For {"type":"card"} the lambda gets "card". A missing field throws the
     * IllegalArgumentException below; an element that is not an object fails earlier inside
     * jsonObject.
     */
    override fun selectDeserializer(element: JsonElement) = element.jsonObject[discriminatorAttribute]?.jsonPrimitive?.content?.let {
        selectDeserializer(it)
    } ?: throw IllegalArgumentException("\"$discriminatorAttribute\" polymorphic discriminator not found")
}
