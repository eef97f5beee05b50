/*
 * Reads and writes an onboarded flag per user in OnboardingCache, keyed by the tagerId of the
 * current user taken from the user repository.
 */
package com.telvifen.merchant.onboarding.data

import com.badoo.reaktive.single.blockingGet
import com.telvifen.merchant.onboarding.data.local.OnboardingCache
import com.telvifen.merchant.onboarding.domain.OnboardingRepository
import com.telvifen.merchant.user.UserRepository

class OnboardingRepositoryImpl(
    private val cache: OnboardingCache,
    private val userRepository: UserRepository,
) : OnboardingRepository {
    /**
     * blockingGet waits on the calling thread for the user Single to yield a value, even though
     * this function is declared suspend.
     */
    override suspend fun isUserOnboarded(): Boolean =
        cache.isUserOnboarded(userRepository.user.blockingGet().tagerId)

    /**
     * Always writes true; nothing here sets the flag back to false.
     */
    override suspend fun setUserIsOnboarded() =
        cache.updateUserIsOnboarded(userRepository.user.blockingGet().tagerId, true)
}
