/*
 * Exposes the stored profile as a suspending call by blocking on the repository's single result
 * inside the domain dispatcher.
 */
package com.telvifen.merchant.home.feature.adapter

import com.badoo.reaktive.single.blockingGet
import com.telvifen.core.dispatcher.DomainDispatcher
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.user.profile.domain.model.Profile
import kotlinx.coroutines.withContext

class GetProfileUseCaseAdapter(
    private val dispatcher: DomainDispatcher,
    private val profileRepository: ProfileRepository
) {
    internal suspend operator fun invoke(): Profile {
        return withContext(dispatcher) {
            // blockingGet holds a dispatcher thread until the profile arrives, while the caller
            // only suspends.
            profileRepository.getProfile().blockingGet()
        }
    }
}
