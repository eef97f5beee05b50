/*
 * Serves the merchant's profile from a local cache or, on a miss, from the API, and writes each
 * fetched or updated profile back into the cache. A cold read zips the profile call with the
 * current user and the orders summary, sends tracking properties, then caches the result. Edits
 * and picture uploads also refresh the cache, and forgetProfile empties it so the next read
 * refetches.
 */
package com.telvifen.merchant.profile.infrastructure

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import com.telvifen.merchant.profile.domain.ProfileRepository
import com.telvifen.merchant.profile.infrastructure.local.ProfileCache
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.user.profile.domain.model.Profile
import com.telvifen.merchant.user.profile.infrastructure.api.ProfileApi
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiProfile
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiProfileUpdate
import com.telvifen.merchant.user.profile.infrastructure.api.model.ApiResponse
import com.telvifen.merchant.user.profile.infrastructure.api.transform
import com.telvifen.order.domain.OrdersRepository
import com.telvifen.order.domain.model.OrdersSummaryStatus

class ProfileRepositoryImpl internal constructor(
    private val profileApi: ProfileApi,
    private val userRepository: UserRepository,
    private val ordersRepository: OrdersRepository,
    private val tracking: AppTracker,
    private val profileCache: ProfileCache
    ): ProfileRepository {

    private fun fetchProfileFromApi(): Single<Profile> {
        // All three sources must succeed; if any one fails, the Single fails and nothing is
        // tracked or cached.
        return zip(
            profileApi.getProfile().map { it.data },
            userRepository.user,
            ordersRepository.getOrdersSummary()
        ) { apiProfile, user, ordersSummary ->
            val profile = apiProfile.transform()
            // The delivered count falls back to 0 when the summary has no entry for that status.
            tracking.setUserProperties(
                user.id,
                user.tagerId,
                user.email,
                profile.firstName,
                ordersSummary.total,
                ordersSummary.ordersWithStatus[OrdersSummaryStatus.Delivered]?.count ?: 0,
                profile.joiningDate
            )
            profile
        }.map {
            // This runs only after tracking has been sent, so a failure there leaves the cache
            // untouched.
            profileCache.set(it)
            it
        }
    }

    /**
     * The server's returned profile, not the values sent, becomes the cached copy.
     */
    private fun cacheAndReturn(single: Single<ApiResponse<ApiProfile>>): Single<Profile> {
        return single.map {
            val profile = it.data.transform()
            profileCache.set(profile)
            profile
        }
    }

    override fun forgetProfile() {
        // Storing null clears the cache, so the next getProfile goes back to the API.
        profileCache.set(null)
    }

    override fun getProfile(): Single<Profile> {
        val cachedProfile = profileCache.get()
        // A cache hit skips the tracking update that a fresh fetch performs.
        return if(cachedProfile != null)
            singleOf(cachedProfile)
        else
            fetchProfileFromApi()
    }

    override fun updateProfile(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String
    ): Single<Profile> = cacheAndReturn(
        profileApi.updateProfile(
            ApiProfileUpdate(email, firstName, lastName, phoneNumber)
        )
    )

    override fun updateProfilePicture(imageUri: String): Single<Profile> =
        userRepository.user.flatMap {
            profileApi.updateProfilePicture(
                imageUri,
                it.username
            ).flatMap {
                // This blocks until a profile is available, and on a cache miss it runs the full
                // API fetch first.
                val oldProfile = getProfile().blockingGet()
                // Only the picture URL changes, and it comes from the upload response. The
                // getProfile call below then returns this cached copy.
                profileCache.set(oldProfile.copy(profilePictureUrl = it.imageUri))
                getProfile()
            }
        }
}
