/*
 * Keeps a per-user onboarded flag in Settings under the key "<userId>_USER_IS_ONBOARDED", blocking
 * on the reactive read and write.
 */
package com.telvifen.merchant.onboarding.data.local

import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.maybe.blockingGet
import com.telvifen.merchant.persistence.Settings
import kotlinx.serialization.builtins.serializer

private const val KEY = "USER_IS_ONBOARDED"

class OnboardingCache constructor(private val settings: Settings) {

    /**
     * A flag that was never stored reads as false, so the user counts as not onboarded.
     */
    fun isUserOnboarded(
        userId: Long
    ): Boolean = settings
        .getSetting("${userId}_${KEY}", Boolean.serializer())
        .blockingGet() ?: false

    fun updateUserIsOnboarded(userId: Long, isOnboarded: Boolean) {
        settings.putSetting("${userId}_${KEY}", isOnboarded, Boolean.serializer()).blockingAwait()
    }
}
