/*
 * Error kinds for the customer details screen, each a singleton carried as the message of a
 * DisplayToast side effect instead of display text.
 */
package com.telvifen.merchant.presentation.feature.checkout

sealed class CustomerDetailsScreenError {
    object ThereWasAnError : CustomerDetailsScreenError()
    object MissingAddress : CustomerDetailsScreenError()
    object MissingPhoneNumber : CustomerDetailsScreenError()
    object MissingName : CustomerDetailsScreenError()
    object InvalidPhoneNumber : CustomerDetailsScreenError()
    object InvalidPhoneNumber2 : CustomerDetailsScreenError()
    object MissingProvince : CustomerDetailsScreenError()
}
