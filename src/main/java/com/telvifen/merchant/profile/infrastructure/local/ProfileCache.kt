/*
 * Keeps one nullable Profile in a MemoryCache under the single key Unit, with a one-week maximum
 * age; set stores it and get reads it back.
 */
package com.telvifen.merchant.profile.infrastructure.local

import com.telvifen.cache.MemoryCache
import com.telvifen.merchant.user.profile.domain.model.Profile

internal class ProfileCache {

    private val cache: MemoryCache<Unit, Profile?> =
        MemoryCache(
            maxAgeInMilliseconds = ONE_WEEK_IN_MILLIS
        )

    fun get(): Profile? {
        return cache.get(Unit)
    }

    fun set(profile: Profile?) {
        cache.set(Unit, profile)
    }
}
