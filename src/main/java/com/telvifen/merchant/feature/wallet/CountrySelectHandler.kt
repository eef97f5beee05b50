/*
 * Adapts a (Country) -> Unit callback to the wallet event stream by wrapping each country it
 * receives in WalletCountrySelect.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.country.model.Country
import com.telvifen.merchant.wallet.feature.WalletViewEvent

internal class CountrySelectHandler(
    private val onEvent: (WalletViewEvent) -> Unit
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        onEvent(WalletViewEvent.WalletCountrySelect(country))
    }
}
