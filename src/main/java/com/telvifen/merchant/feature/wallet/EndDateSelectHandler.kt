/*
 * Wraps each Date it receives in a klock DateTime and passes it to onEvent as an EndDateSelect
 * event.
 */
package com.telvifen.merchant.feature.wallet

import com.soywiz.klock.Date
import com.soywiz.klock.DateTime
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class EndDateSelectHandler(
    private val onEvent: (WalletViewEvent) -> Unit
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        onEvent(WalletViewEvent.EndDateSelect(DateTime(date)))
    }
}
