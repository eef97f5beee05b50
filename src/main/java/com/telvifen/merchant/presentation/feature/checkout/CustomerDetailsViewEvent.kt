/*
 * Closed set of customer details screen inputs: Init, one event per edited field carrying its new
 * value, and SaveClicked.
 */
package com.telvifen.merchant.presentation.feature.checkout

import com.telvifen.checkout.domain.model.CustomerDetails

sealed class CustomerDetailsViewEvent {
    object Init : CustomerDetailsViewEvent()
    data class FullNameUpdated(val name: String) : CustomerDetailsViewEvent()
    data class PhoneNumberUpdated(val phoneNumber: String) : CustomerDetailsViewEvent()
    data class AlternatePhoneNumberUpdated(val phoneNumber: String) : CustomerDetailsViewEvent()
    data class AddressUpdated(val address: String) : CustomerDetailsViewEvent()
    data class NotesUpdated(val notes: String) : CustomerDetailsViewEvent()
    /**
     * Carries the province as CustomerDetails.Province, a type distinct from the Province entity
     * listed in the screen state.
     */
    data class ProvinceUpdated(val province: CustomerDetails.Province) : CustomerDetailsViewEvent()
    object SaveClicked : CustomerDetailsViewEvent()
}
