/*
 * Models signup screen events as a closed set: start, a new value for one text field or the
 * country, and submit.
 */
package com.telvifen.merchant.feature.signup

import com.telvifen.country.model.Country

sealed class SignupViewEvent {
    object Init : SignupViewEvent()
    data class UpdateField(val field: SignupViewState.Field, val newValue: String) : SignupViewEvent()
    data class UpdateCountry(val newValue: Country) : SignupViewEvent()
    object Submit : SignupViewEvent()
}
