/*
 * Implements the domain customer-details repository on top of CheckoutCache. Reads turn the cached
 * model into the domain model, saves convert the other way, and removal passes straight through,
 * all using the transform extensions.
 */
package com.telvifen.checkout.infrastructure

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.telvifen.checkout.domain.CustomerDetailsRepository
import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.checkout.infrastructure.cache.CheckoutCache
import com.telvifen.checkout.infrastructure.cache.model.transform

class CustomerDetailsRepositoryImpl(
    private val checkoutCache: CheckoutCache
) : CustomerDetailsRepository {

    /**
     * Reaktive's map runs only on an emitted value, so an empty Maybe from the cache stays empty.
     */
    override fun getCustomerDetails(): Maybe<CustomerDetails> =
        checkoutCache.getCustomerDetails().map { it.transform() }

    override fun removeCustomerDetails(): Completable = checkoutCache.removeCustomerDetails()

    override fun saveCustomerDetails(customerDetails: CustomerDetails): Completable =
        checkoutCache.saveCustomerDetails(customerDetails.transform())

}
