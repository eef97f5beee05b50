/*
 * Wraps a submitted password string in a WalletPasswordSubmit event and hands it to the presenter,
 * passing the string exactly as given.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.wallet.feature.WalletPresenter
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class WalletPasswordSubmitHandler(private val presenter: WalletPresenter):  (String) -> Unit {
    override fun invoke(password: String) {
        presenter.onEvent(WalletViewEvent.WalletPasswordSubmit(password))
    }
}
