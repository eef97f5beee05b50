/*
 * Builds the starting data for the customer details screen: the stored customer details and the
 * provinces of the selected country, fetched together as one Single. The province lookup turns the
 * selected country into a Single and bridges the suspending province call through
 * singleFromCoroutine.
 */
package com.telvifen.merchant.presentation.feature.checkout

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.defaultIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.zipWith
import com.telvifen.checkout.domain.CustomerDetailsUseCase
import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.country.model.Country
import com.telvifen.experience.provinces.domain.entity.Province
import com.telvifen.experience.provinces.domain.interactor.GetAllProvincesUseCase
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase
import com.telvifen.merchant.utils.Price

class CustomerDetailsViewModelDelegate(
    private val customerDetailsUseCase: CustomerDetailsUseCase,
    private val getSelectedCountry: GetSelectedCountryUseCase,
    private val getAllProvinces: GetAllProvincesUseCase
) {

    /**
     * Fails instead of returning an empty list when no country is selected, because
     * asSingleOrError errors on an empty Maybe.
     */
    private fun getProvinces(): Single<List<Province>> {
        return getSelectedCountry().asSingleOrError().flatMap { country: Country ->
            singleFromCoroutine {
                getAllProvinces(country.isoCode3).asList()
            }
        }
    }

    fun init(): Single<Pair<CustomerDetails, List<Province>>> {
        // When nothing is stored, defaultIfEmpty supplies a CustomerDetails built from empty
        // strings and Price(0), so the zip can still emit. zipWith waits for both sources and
        // fails if either one fails.
        return customerDetailsUseCase.getCustomerDetails().defaultIfEmpty(CustomerDetails("", "", "", CustomerDetails.Province("", Price(0)), "", ""))
            .zipWith(getProvinces()) { customerDetails: CustomerDetails, provinces: List<Province> ->
                Pair(customerDetails, provinces)
            }
    }
}
