/*
 * Adapts a (WalletTab) -> Unit click callback to the wallet event stream, emitting TabSelect with
 * the clicked tab.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.wallet.feature.WalletTab
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class TabSelectHandler(
    private val onEvent: (WalletViewEvent) -> Unit
) : (WalletTab) -> Unit {
    override fun invoke(tab: WalletTab) {
        onEvent(WalletViewEvent.TabSelect(tab))
    }
}
