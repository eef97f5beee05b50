/*
 * Runs the wallet view model's init from a suspending caller's coroutine.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel

internal suspend fun initWalletViewModel(walletViewModel: WalletViewModel) {
    walletViewModel.init()
}
