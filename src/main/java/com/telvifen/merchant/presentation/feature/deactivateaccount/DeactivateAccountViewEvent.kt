/*
 * Every input the deactivation screen sends to DeactivateAccountPresenter.onEvent. Object events
 * carry no data, and the two data classes carry password text: onEvent stores UpdatePasswordValue
 * in state and submits DeactivateAccountClick directly.
 */
package com.telvifen.merchant.presentation.feature.deactivateaccount

sealed class DeactivateAccountViewEvent {

    object Init : DeactivateAccountViewEvent()
    object ConfirmAccountDeactivationClick : DeactivateAccountViewEvent()
    data class UpdatePasswordValue(val newValue: String) : DeactivateAccountViewEvent()
    object HideDialog : DeactivateAccountViewEvent()
    object BackClick : DeactivateAccountViewEvent()
    data class DeactivateAccountClick(val password: String) : DeactivateAccountViewEvent()
    object SuccessPopupAcknowledgeClick : DeactivateAccountViewEvent()
    object ErrorPopupAcknowledgeClick : DeactivateAccountViewEvent()

}
