/*
 * Declares storage for saved customer details; CheckoutUseCase treats an empty read as an error
 * when placing orders.
 */
package com.telvifen.checkout.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.Maybe
import com.telvifen.checkout.domain.model.CustomerDetails

interface CustomerDetailsRepository {

    fun saveCustomerDetails(customerDetails: CustomerDetails): Completable

    fun removeCustomerDetails(): Completable

    fun getCustomerDetails(): Maybe<CustomerDetails>
}
