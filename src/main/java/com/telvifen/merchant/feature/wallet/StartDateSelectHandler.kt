/*
 * Callback that converts each chosen klock Date into a DateTime and reports it to onEvent as
 * StartDateSelect.
 */
package com.telvifen.merchant.feature.wallet

import com.soywiz.klock.Date
import com.soywiz.klock.DateTime
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class StartDateSelectHandler(
    private val onEvent: (WalletViewEvent) -> Unit
) : (Date) -> Unit {
    override fun invoke(date: Date) {
        onEvent(WalletViewEvent.StartDateSelect(DateTime(date)))
    }
}
