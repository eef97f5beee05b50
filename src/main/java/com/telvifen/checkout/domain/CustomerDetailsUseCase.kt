/*
 * Validates customer details against the selected country and loads, saves or clears them through
 * the repository. Reads and saves both go through filterValid, which fetches the country and emits
 * the details or the error of the first check that fails. A failed read removes the stored details
 * and completes empty, while a failed save reports its error.
 */
package com.telvifen.checkout.domain

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.asMaybe
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.maybe.maybe
import com.badoo.reaktive.maybe.onErrorResumeNext
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.single
import com.telvifen.checkout.domain.model.CustomerDetails
import com.telvifen.country.model.Country
import com.telvifen.merchant.countries.domain.GetSelectedCountryUseCase

class CustomerDetailsUseCase(
    private val customerDetailsRepository: CustomerDetailsRepository,
    private val getSelectedCountryUseCase: GetSelectedCountryUseCase,
) {
    /**
     * Any upstream error is swallowed here. For example, a stored record with a blank address
     * raises MissingAddressError, so the record is removed and callers get no value.
     */
    fun getCustomerDetails(): Maybe<CustomerDetails> = customerDetailsRepository.getCustomerDetails()
        .flatMap(::filterValid)
        .onErrorResumeNext { forgetCustomerDetails().asMaybe() }

    fun forgetCustomerDetails(): Completable = customerDetailsRepository.removeCustomerDetails()

    fun saveCustomerDetails(
        fullName: String,
        phoneNumber: String,
        phoneNumber2: String,
        province: CustomerDetails.Province?,
        address: String,
        notes: String,
    ): Completable = single<CustomerDetails.Province> {
        // A null province fails here, before the country or the repository is touched, so nothing
        // is saved.
        if (province != null) it.onSuccess(province)
        else it.onError(MissingProvinceError)
    }.flatMapCompletable {
        CustomerDetails(
            fullName, phoneNumber, phoneNumber2, it, address, notes,
        ).let {
            filterValid(it)
                .flatMapCompletable(customerDetailsRepository::saveCustomerDetails)
        }
    }

    /**
     * If the country source completes empty, this completes empty too, and a save then finishes
     * without writing.
     */
    private fun filterValid(details: CustomerDetails): Maybe<CustomerDetails> =
        getSelectedCountryUseCase()
            .flatMap { country ->
                maybe {
                    // The checks run in this order and only the first failure is reported, so a
                    // blank name with a bad phone yields MissingFullNameError.
                    if (details.fullName.isBlank()) it.onError(MissingFullNameError)
                    else if (details.address.isBlank()) it.onError(MissingAddressError)
                    else if (details.phoneNumber.isBlank()) it.onError(MissingPhoneNumberError)
                    else if (isPhoneNumberInvalid(country, details.phoneNumber)) it.onError(
                        InvalidPhoneNumberError
                    )
                    else if (isAlternatePhoneNumberInvalid(
                            country,
                            details.phoneNumber2
                        )
                    ) it.onError(InvalidPhoneNumber2Error)
                    else it.onSuccess(details)
                }
            }

    /**
     * A blank second number passes, but a non-blank one must meet the same country rule as the
     * primary number.
     */
    private fun isAlternatePhoneNumberInvalid(country: Country, number: String) =
        number.isNotBlank() && isPhoneNumberInvalid(country, number)

    private fun isPhoneNumberInvalid(country: Country, number: String) =
        !country.isPhoneNumberValid(number)
}
