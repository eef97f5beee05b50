/*
 * Exposes the view model's wallet-information loading as a no-argument callback.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel

internal class RetrieveWallet(private val walletViewModel: WalletViewModel) : () -> Unit {
    override fun invoke() {
        walletViewModel.retrieveWalletInformation()
    }
}
