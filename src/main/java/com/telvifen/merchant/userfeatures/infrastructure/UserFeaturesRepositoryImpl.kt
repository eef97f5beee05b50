/*
 * Keeps the user's feature names in a local cache and decides whether the withdrawal OTP feature
 * is on. A check reads the cached list while a one-hour expiry is still in the future. Otherwise
 * it asks the API using the current user's id, adds or removes the flag in the cache to match, and
 * only then restarts the expiry.
 */
package com.telvifen.merchant.userfeatures.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.onErrorComplete
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.telvifen.merchant.user.UserRepository
import com.telvifen.merchant.userfeatures.domain.UserFeaturesRepository
import com.telvifen.merchant.userfeatures.infrastructure.api.UserFeaturesApi
import com.telvifen.merchant.userfeatures.infrastructure.local.UserFeaturesCache
import com.telvifen.merchant.userfeatures.infrastructure.local.UserFeaturesCache.Companion.toDataModel
import com.telvifen.merchant.userfeatures.infrastructure.local.UserFeaturesCache.Companion.toStrings
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class UserFeaturesRepositoryImpl internal constructor(
    private val userFeaturesCache: UserFeaturesCache,
    private val userFeaturesApi: UserFeaturesApi,
    private val userRepository: UserRepository
) : UserFeaturesRepository {

    /**
     * Null until the first API check finishes, so every check before that goes to the API; it is
     * held in memory only.
     */
    private var withdrawalOTPExpirationTime: Instant? = null

    override fun getUserFeatures(): Single<List<String>> {
        return userFeaturesCache.getUserFeatures().map {
            it.toStrings()
        }.asSingle(emptyList())
    }

    override fun putUserFeatures(features: List<String>): Completable {
        // Cache write errors are dropped, so the API path still emits its answer when the cache
        // cannot be written.
        return userFeaturesCache.putUserFeature(features.toDataModel()).onErrorComplete()
    }

    override fun isWithdrawalOTPUserFeatureEnabled(): Single<Boolean> {
        val expirationTime = withdrawalOTPExpirationTime
        // With the expiry set at 10:00, checks up to and including 11:00 trust the cache.
        return if (expirationTime != null && expirationTime >= Clock.System.now()) {
            getUserFeatures().map {
                it.any { userFeature -> userFeature == WITHDRAWAL_OTP }
            }
        } else {
            getWithdrawalOTPUserFeatureFromApi()
        }
    }

    private fun getWithdrawalOTPUserFeatureFromApi(): Single<Boolean> {
        return userRepository.user.flatMap { profile ->
            userFeaturesApi.checkWithdrawalOTPFeature(profile.tagerId.toString())
        }.flatMap { isEnabled ->
            (if (isEnabled) updateCacheWithUserFeature(WITHDRAWAL_OTP) else getUserFeatures().flatMapCompletable {
                // A disabled answer rewrites the cache without the flag, so a later cached check
                // also reads false.
                putUserFeatures(it.filter { userFeature -> userFeature != WITHDRAWAL_OTP })
            }).asSingle(isEnabled).doOnAfterSuccess {
                withdrawalOTPExpirationTime = Clock.System.now().plus(1.toDuration(DurationUnit.HOURS))
            }
        }
    }

    private fun updateCacheWithUserFeature(userFeature: String): Completable {
        // distinct stops repeated enabled answers from storing the flag twice.
        return getUserFeatures().map { (it + userFeature).distinct() }.flatMapCompletable { userFeaturesUpdated ->
            putUserFeatures(userFeaturesUpdated)
        }
    }

    companion object {
        const val WITHDRAWAL_OTP = "withdrawal_otp"
    }
}
