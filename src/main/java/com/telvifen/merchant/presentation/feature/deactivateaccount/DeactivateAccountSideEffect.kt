/*
 * One-off actions the presenter asks the view to perform, kept apart from the persistent view
 * state.
 */
package com.telvifen.merchant.presentation.feature.deactivateaccount

sealed class DeactivateAccountSideEffect {

    object SignOut : DeactivateAccountSideEffect()
    object GoBack : DeactivateAccountSideEffect()
    object ShowBalanceFoundDialog : DeactivateAccountSideEffect()

}
