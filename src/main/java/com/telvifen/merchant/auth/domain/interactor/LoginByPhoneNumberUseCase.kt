/*
 * Logs in by phone number, converting the country's phoneNumPrefix to a string and passing it to
 * the repository with the number and password.
 */
package com.telvifen.merchant.auth.domain.interactor

import com.telvifen.country.model.Country
import com.telvifen.merchant.auth.domain.AuthRepository

class LoginByPhoneNumberUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(phoneNumber: String, password: String, country: Country) =
        repository.loginByPhoneNumber(phoneNumber, password, country.phoneNumPrefix.toString())
}
