/*
 * Closed set of inputs the login screen sends, sealed so that a when over it can be exhaustive;
 * actions without a payload are singletons, and ones that carry a value are data classes compared
 * by their fields.
 */
package com.telvifen.merchant.feature.login

import com.telvifen.authentication.SocialLogin
import com.telvifen.country.model.Country
import com.telvifen.credentialsmanager.CredentialsManager

sealed class LoginViewEvent {
    /**
     * A plain class, so two Init events are equal only when they are the same instance.
     */
    class Init(
        val credentialsManager: CredentialsManager,
        val passwordWasReset: Boolean,
    ) : LoginViewEvent()
    object LoginWithEmail : LoginViewEvent()
    object LoginWithPhoneNumber : LoginViewEvent()
    data class LoginWithGoogle(val socialLogin: SocialLogin) : LoginViewEvent()

    object Login : LoginViewEvent()
    data class UpdateEmailField(val newValue: String) : LoginViewEvent()
    data class UpdatePasswordField(val newValue: String) : LoginViewEvent()
    data class UpdatePhoneNumberField(val newValue: String) : LoginViewEvent()
    object ForgotPasswordClicked: LoginViewEvent()
    object PhoneNumberCountryClicked : LoginViewEvent()
    object DismissCountryDialog : LoginViewEvent()
    data class SelectPhoneNumberCountry(val country: Country) : LoginViewEvent()
}
