/*
 * Stores and reads per-user dismissal flags for the quantity-discount banners and cart popup
 * through user properties. It also decides whether quantity discount applies to the current
 * country, using a JSON country list from the feature manager. Each flag read turns a Reaktive
 * Maybe into a suspend call, and each write turns a Completable into one. Writes only ever store
 * true, so nothing here clears a flag. The class holds no state beyond its injected collaborators,
 * and its methods need no particular call order.
 */
package com.telvifen.merchant.quantitydiscount.data

import com.badoo.reaktive.completable.subscribe
import com.badoo.reaktive.maybe.subscribe
import com.telvifen.merchant.countries.domain.GetCurrentCountryUseCase
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.quantitydiscount.data.model.QuantityDiscountAvailability
import com.telvifen.merchant.quantitydiscount.domain.QuantityDiscountRepository
import com.telvifen.merchant.user.properties.UserPropertiesManager
import com.telvifen.merchant.utils.json
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class QuantityDiscountRepositoryImpl internal constructor(
    private val userPropertiesManager: UserPropertiesManager,
    private val featureManager: FeatureManager,
    private val getCurrentCountry: GetCurrentCountryUseCase,
) : QuantityDiscountRepository {
    /**
     * Suspends until the Maybe ends. A stored value is returned as is, while an empty result or an
     * error both give false, so a flag that was never written reads as not dismissed.
     */
    override suspend fun isBannerDismissedOnFavouritesScreen(): Boolean =
        suspendCoroutine { cont ->
            userPropertiesManager.getBooleanProperty("IS_BANNER_DISMISSED_ON_FAVOURITES_SCREEN").subscribe(
                onError = { cont.resume(false) },
                onComplete = { cont.resume(false) },
                onSuccess = { value ->
                    cont.resume(value)
                },
            )
        }

    /**
     * Uses the same key that setBannerDismissedOnCartScreen writes, so the two strings must stay
     * identical.
     */
    override suspend fun isBannerDismissedOnCartScreen(): Boolean =
        suspendCoroutine { cont ->
            userPropertiesManager.getBooleanProperty("IS_BANNER_DISMISSED_ON_CART_SCREEN").subscribe(
                onError = { cont.resume(false) },
                onComplete = { cont.resume(false) },
                onSuccess = { value ->
                    cont.resume(value)
                },
            )
        }

    override suspend fun isPopupDismissedOnCartScreen(): Boolean =
        suspendCoroutine { cont ->
            userPropertiesManager.getBooleanProperty("IS_POPUP_DISMISSED_ON_CART_SCREEN").subscribe(
                onError = {
                    cont.resume(false)
                },
                onComplete = {
                    cont.resume(false)
                },
                onSuccess = { value ->
                    cont.resume(value)
                },
            )
        }

    /**
     * Checks whether the current country's three-letter code is in the decoded country list. For
     * example, a list of DEU and FRA with isoCode3 FRA gives true. If the JSON cannot be decoded,
     * the exception reaches the caller instead of giving false.
     */
    override suspend fun isQuantityDiscountEnabled(): Boolean {
        val selectedCountry = getCurrentCountry()
        val quantityDiscountCountries =
            json
                .decodeFromString<QuantityDiscountAvailability>(featureManager.quantityDiscountAvailability)
                .countries
        val isEnabled = quantityDiscountCountries.contains(selectedCountry.isoCode3)

        return isEnabled
    }

    /**
     * The trailing lambda is the completion callback, so the call returns only after the stored
     * write finishes or fails.
     */
    override suspend fun setBannerDismissedOnCartScreen() {
        suspendCoroutine { cont ->
            userPropertiesManager.setBooleanProperty("IS_BANNER_DISMISSED_ON_CART_SCREEN", true).subscribe(onError = { cont.resume(Unit) }) {
                cont.resume(Unit)
            }
        }
    }

    override suspend fun setBannerDismissedOnFavouritesScreen() {
        // Errors are caught and the call resumes anyway, so the caller cannot tell whether true
        // was actually stored.
        suspendCoroutine { cont ->
            userPropertiesManager.setBooleanProperty("IS_BANNER_DISMISSED_ON_FAVOURITES_SCREEN", true).subscribe(onError = { cont.resume(Unit) }) {
                cont.resume(Unit)
            }
        }
    }

    override suspend fun setPopupDismissedOnCartScreen() {
        suspendCoroutine { cont ->
            userPropertiesManager.setBooleanProperty("IS_POPUP_DISMISSED_ON_CART_SCREEN", true).subscribe(onError = { cont.resume(Unit) }) {
                cont.resume(Unit)
            }
        }
    }
}
