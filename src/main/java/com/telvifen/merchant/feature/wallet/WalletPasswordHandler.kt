/*
 * Forwards a submitted password string to the wallet view model's authWallet, serving as the
 * password-submit callback.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel

private class WalletPasswordHandler(
    private val walletViewModel: WalletViewModel
) : Function1<String, Unit> {

    override fun invoke(password: String) {
        walletViewModel.authWallet(password)
    }
}
