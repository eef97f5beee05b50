/*
 * Routes an opt-in answer to an effect: true opens withdrawal for the selected currency's ISO 4217
 * code, false goes to opt-in.
 */
package com.telvifen.merchant.wallet.feature

internal class WithdrawOptInCallback(private val presenter: WalletPresenter) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            presenter.tryEmitEffect(WalletSideEffect.OpenWithdrawalScreen(presenter.state.value.selectedWalletCountry.currency.iso4217Code))
        } else {
            presenter.tryEmitEffect(WalletSideEffect.GoToOptIn)
        }
    }
}
