/*
 * Caches content with an optional expiry instant. calculateExpiryTime adds maxAgeInMilliseconds to
 * the current system time when an entry is written. On read, getContentOrNullIfExpired compares
 * Value.isExpired against the clock.
 */
package com.telvifen.experience.cache

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

interface LocalCache<Content> {

    val maxAgeInMilliseconds: Long?

    // Null when the cache has no maximum age, meaning entries never expire.
    fun calculateExpiryTime(): Instant? =
        maxAgeInMilliseconds?.let {
            Clock.System.now().plus(it.toDuration(DurationUnit.MILLISECONDS))
        }

    fun getContentOrNullIfExpired(value: Value<Content>): Content? =
        if (value.isExpired) null else value.content

    @Serializable
    data class Value<Content>(
        val content: Content,
        @Serializable(with = InstantIso8601Serializer::class)
        val expiryTime: Instant?,
    ) {

        val isExpired
            get(): Boolean {
                val now = Clock.System.now()
                // A null expiry yields false, so that entry never expires. An entry counts as
                // expired only strictly after its expiry instant.
                return expiryTime?.let { now > it } == true
            }
    }

}
