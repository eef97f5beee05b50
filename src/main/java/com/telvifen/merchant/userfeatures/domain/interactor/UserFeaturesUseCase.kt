/*
 * Combines the user's feature key list from the repository with global switches in the feature
 * manager to decide whether pre-order, stock availability, withdrawal security and per-country
 * Youcan features are on. The reactive methods return Single results, while the suspend methods
 * subscribe to a Single and pass its value or error into a coroutine continuation. Country checks
 * map UAE, KSA and Egypt to their own keys, and any other country yields false.
 */
package com.telvifen.merchant.userfeatures.domain.interactor

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.subscribe
import com.telvifen.country.model.Country
import com.telvifen.country.model.Egypt
import com.telvifen.country.model.KSA
import com.telvifen.country.model.UAE
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.userfeatures.domain.UserFeaturesRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UserFeaturesUseCase(private val userFeaturesRepository: UserFeaturesRepository,
                          private val featureManager: FeatureManager) {
    companion object {
        /**
         * Each key is matched exactly against the entries of the user's feature list.
         */
        const val PreOrderExperimentFeatureKey: String = "bulk_preorder_experiment"
        const val YoucanUAEFeatureKey: String = "youcan_are"
        const val YoucanKSAFeatureKey: String = "youcan_sau"
        const val YoucanEGYFeatureKey: String = "youcan_egy"
        const val StockAvailabilityUAEFeatureKey: String = "stock_availability_are"
        const val StockAvailabilityKSAFeatureKey: String = "stock_availability_sau"
        const val StockAvailabilityEGYFeatureKey: String = "stock_availability_egy"
    }

    /**
     * True only when the global pre-order switch is on and the list holds the experiment key, so
     * an empty list gives false.
     */
    fun isPreOrderEnabled(): Single<Boolean> {
        return userFeaturesRepository.getUserFeatures().map { userFeatures ->
            featureManager.isPreOrderEnabled && userFeatures.contains(PreOrderExperimentFeatureKey)
        }
    }

    /**
     * Only the list is checked here, with no feature manager switch; for example, Egypt with a
     * list holding "stock_availability_egy" gives true.
     */
    fun isSkuAvailabilityEnabled(country: Country): Single<Boolean> {
        return userFeaturesRepository.getUserFeatures().map { userFeatures ->
            when(country) {
                is UAE -> userFeatures.contains(StockAvailabilityUAEFeatureKey)
                is KSA -> userFeatures.contains(StockAvailabilityKSAFeatureKey)
                is Egypt -> userFeatures.contains(StockAvailabilityEGYFeatureKey)
                else -> false
        }}.map {
            // Identity map that passes the boolean through unchanged.
            it
        }
    }

    suspend fun isWithdrawalSecurityEnabled(): Boolean {
        // Resumes once with the combined flag, or rethrows the repository's error from the
        // suspending call.
        return suspendCoroutine { continuation ->
            userFeaturesRepository.isWithdrawalOTPUserFeatureEnabled().map {
                featureManager.isWithdrawalSecurityEnabled && it
            }.subscribe(onError = continuation::resumeWithException){
                continuation.resume(it)
            }
        }
    }

    suspend fun isYoucanEnabled(country: Country): Boolean {
        return suspendCoroutine { continuation ->
            userFeaturesRepository.getUserFeatures().map { userFeatures ->
                when(country) {
                    is UAE -> userFeatures.contains(YoucanUAEFeatureKey)
                    is KSA -> userFeatures.contains(YoucanKSAFeatureKey)
                    is Egypt -> userFeatures.contains(YoucanEGYFeatureKey)
                    else -> false
                }}.map {
                // The per-country result counts only if the global Youcan switch is also on; for
                // example, KSA with "youcan_sau" present but the switch off gives false.
                featureManager.isYouCanEnabled && it
            }.subscribe(onError = continuation::resumeWithException){
                continuation.resume(it)
            }
        }
    }
}
