/*
 * Resolves a country from the calling code, then asks that country whether the phone number is
 * valid.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.country.CountryResolver

class IsPhoneNumberValidUseCase {
    operator fun invoke(phoneNumber: String, callingCode: String) = CountryResolver.retrieveCountryFromPhonePrefix(callingCode)
        .isPhoneNumberValid(phoneNumber)
}
