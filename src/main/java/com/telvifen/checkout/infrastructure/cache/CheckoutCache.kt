/*
 * Keeps one CacheCustomerDetails record in Settings under a single fixed key, serialized with the
 * model's generated serializer.
 */
package com.telvifen.checkout.infrastructure.cache

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.telvifen.checkout.infrastructure.cache.model.CacheCustomerDetails
import com.telvifen.merchant.persistence.Settings

class CheckoutCache(
    private val settings: Settings
) {

    companion object {
        /**
         * All three methods use this one key, so reading, saving and clearing always act on the
         * same entry.
         */
        private const val CUSTOMER_DETAILS_KEY = "CUSTOMER_DETAILS_KEY"
    }

    /**
     * The Maybe from settings is returned as is, with no defaulting or error handling here.
     */
    fun getCustomerDetails(): Maybe<CacheCustomerDetails> =
        settings.getSetting(CUSTOMER_DETAILS_KEY, CacheCustomerDetails.serializer())
    fun removeCustomerDetails(): Completable = settings.clearSetting(CUSTOMER_DETAILS_KEY)
    fun saveCustomerDetails(customerDetails: CacheCustomerDetails): Completable = settings.putSetting(
        CUSTOMER_DETAILS_KEY,
        customerDetails,
        CacheCustomerDetails.serializer()
    )
}
