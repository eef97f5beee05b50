/*
 * A suspending function object taking a CoroutineScope; invoking it sends the presenter a
 * WalletInformationRetrieve event, so the caller decides when wallet information is requested.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.wallet.feature.WalletPresenter
import com.telvifen.merchant.wallet.feature.WalletViewEvent
import kotlinx.coroutines.CoroutineScope

internal class WalletInformationRetrieveAction(
    private val presenter: WalletPresenter

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onEvent(WalletViewEvent.WalletInformationRetrieve)
    }
}
