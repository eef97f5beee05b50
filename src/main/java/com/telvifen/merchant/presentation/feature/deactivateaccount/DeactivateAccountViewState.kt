/*
 * Holds the immutable screen state for deactivating an account: the entered name, password and ID,
 * the loading and confirmation flags, whether the deactivate button is enabled, and at most one
 * typed error.
 */
package com.telvifen.merchant.presentation.feature.deactivateaccount

data class DeactivateAccountViewState(
    val name: String,
    val password: String,
    val telvifenId: String,
    val isLoading: Boolean,
    val isDeactivationConfirmed: Boolean,
    val isDeactivateAccountCTAEnabled: Boolean,
    val showLoading: Boolean,
    val error: Error?,
) {
    companion object {
        /**
         * Starting state: blank text fields, every flag false and no error.
         */
        val Initial = DeactivateAccountViewState(
            name = "",
            password = "",
            telvifenId = "",
            isLoading = false,
            isDeactivationConfirmed = false,
            isDeactivateAccountCTAEnabled = false,
            showLoading = false,
            error = null
        )
    }

    /**
     * Only General carries a message; the other cases are fixed singletons.
     */
    sealed class Error {
        data class General(val message: String) : Error()
        object InvalidPassword : Error()
        object AccountAlreadyDeactivated : Error()
        object WalletBalanceFound : Error()
    }
}
