/*
 * Renders CountryCode with the state's phoneCountry; its callback argument is an empty lambda, so
 * invoking it does nothing.
 */
package com.telvifen.merchant.component.auth

import androidx.compose.runtime.Composable
import com.telvifen.merchant.compose.base.CountryCode
import com.telvifen.merchant.feature.phonenumberverification.PhoneNumberVerificationViewState

@Composable
internal fun PhoneCountryCode(
    state: PhoneNumberVerificationViewState,
) {
    CountryCode(
        state.phoneCountry,
        {},
    )
}
