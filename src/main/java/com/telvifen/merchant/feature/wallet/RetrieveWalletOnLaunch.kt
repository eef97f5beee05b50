/*
 * Runs the same wallet-information loading as RetrieveWallet, but as a suspending callback taking
 * a coroutine scope; that scope is not used.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope

internal class RetrieveWalletOnLaunch(private val walletViewModel: WalletViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        walletViewModel.retrieveWalletInformation()
    }
}
