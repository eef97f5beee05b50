/*
 * Returns a callback that sends a picked Country to onEvent as UpdateCountry, then hides the
 * dialog by clearing the shared visibility flag.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.runtime.MutableState

import com.telvifen.country.model.Country
import com.telvifen.merchant.feature.signup.SignupViewEvent

internal fun CountryPickedHandler(
    onEvent: (SignupViewEvent) -> Unit,
    countryDialogVisibility: MutableState<Boolean>,
): (Country) -> Unit = { onEvent(SignupViewEvent.UpdateCountry(it)); countryDialogVisibility.value = false }
