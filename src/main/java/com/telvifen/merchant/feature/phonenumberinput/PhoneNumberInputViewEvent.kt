/*
 * Defines the fixed set of inputs a phone-number form can raise: typed text, a chosen country,
 * submit, and the actions that open or close the country picker and the close dialog.
 */
package com.telvifen.merchant.feature.phonenumberinput

import com.telvifen.country.model.Country

sealed class PhoneNumberInputViewEvent {
    /**
     * Events with no payload are singletons, so equality is identity and one instance serves every
     * dispatch.
     */
    object Init : PhoneNumberInputViewEvent()
    data class UpdatePhoneNumberInput(val newValue: String) : PhoneNumberInputViewEvent()
    data class UpdateCountry(val newValue: Country) : PhoneNumberInputViewEvent()
    object Submit : PhoneNumberInputViewEvent()
    object ShowCountryDialog : PhoneNumberInputViewEvent()
    object DismissCountryDialog : PhoneNumberInputViewEvent()
    object CloseClick : PhoneNumberInputViewEvent()
    object CloseDialogPositiveClick : PhoneNumberInputViewEvent()
    object CloseDialogNegativeClick : PhoneNumberInputViewEvent()
}
