package com.telvifen.merchant.feature.auth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.telvifen.base.compose.MainTextField
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.base.CountryCode
import com.telvifen.merchant.feature.signup.SignupViewEvent
import com.telvifen.merchant.feature.signup.SignupViewState

/**
 * Phone number field composable
 */
@Composable
internal fun PhoneNumberField(
    phoneNumberFocusRequester: FocusRequester,
    state: SignupViewState,
    passwordFocusRequester: FocusRequester,
    countryDialogVisibility: MutableState<Boolean>,
    onEvent: (SignupViewEvent) -> Unit,
) {
    // The shown text is state.phoneNumber.value. Typing only sends an UpdateField event, so
    // the field shows new text once a new state arrives. The hint follows the
    // selected country, and the number keyboard's Next key moves focus to the password field.
    MainTextField(
        fieldValue = state.phoneNumber.value,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(phoneNumberFocusRequester),
        tag = "phone number",
        label = stringResource(R.string.signup_phone_field_hint),
        placeholder = state.phoneCountry.selectedCountry.phoneNumberHint,
        isError = state.phoneNumber.containsError,
        leadingIcon = {
            CountryCode(state.phoneCountry.selectedCountry) {
                // Only opens the country dialog. The code and hint shown here come from
                // state.phoneCountry.
                countryDialogVisibility.value = true
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(onNext = { passwordFocusRequester.requestFocus() }),
    ) { phone ->
        onEvent(SignupViewEvent.UpdateField(state.phoneNumber, phone))
    }
}
