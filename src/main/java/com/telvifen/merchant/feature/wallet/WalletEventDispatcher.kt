/*
 * Forwards every view event unchanged to the presenter's onEvent, so UI code can hold a plain
 * (WalletViewEvent) -> Unit instead of the presenter.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.wallet.feature.WalletPresenter
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class WalletEventDispatcher(
    private val presenter: WalletPresenter,
) :  (WalletViewEvent) -> Unit {
    override fun invoke(event: WalletViewEvent) {
        presenter.onEvent(event)
    }

}
