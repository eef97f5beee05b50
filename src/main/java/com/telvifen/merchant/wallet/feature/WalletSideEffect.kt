/*
 * Lists the one-shot commands the presenter sends to the view, kept apart from screen state; two
 * of them carry data.
 */
package com.telvifen.merchant.wallet.feature

sealed class WalletSideEffect {
    data class ShowMarketDisabledToast(val marketDisabledMessage: String) : WalletSideEffect()
    object GoToOptIn : WalletSideEffect()
    object GoBack : WalletSideEffect()
    object OpenBottomSheet : WalletSideEffect()
    object CloseBottomSheet : WalletSideEffect()
    data class OpenWithdrawalScreen(val currencyIsoCode : String) : WalletSideEffect()
}
