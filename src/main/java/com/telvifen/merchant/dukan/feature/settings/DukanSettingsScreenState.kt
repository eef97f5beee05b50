/*
 * Describes what the Dukan settings screen shows: loading, an error, or a form holding contact
 * fields, submit flags, checkout choices and store status.
 */
package com.telvifen.merchant.dukan.feature.settings

import com.telvifen.merchant.common.feature.Field

sealed class DukanSettingsScreenState {

    object Loading : DukanSettingsScreenState()

    data class Content(
        val email: Field.Email,
        val phoneNum : Field.PhoneNumber,
        val isSubmitEnabled: Boolean,
        val isSubmitting: Boolean,
        val isDefaultCheckoutSelected : Boolean,
        val isExpressCheckoutSelected : Boolean,
        val storeState : StoreState
    ) : DukanSettingsScreenState()

    object Error : DukanSettingsScreenState()

    companion object {
       /**
        * Initial is the Loading object itself.
        */
       val Initial = Loading
    }
}
