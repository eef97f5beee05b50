/*
 * Handles the choice of one wallet for withdrawal. It writes that wallet's country into the shared
 * withdrawal-country state and then runs the withdraw callback.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.runtime.MutableState
import com.telvifen.country.model.Country
import com.telvifen.merchant.wallet.domain.model.Wallet

internal class WalletCountrySelectAction(
    private val withdrawalCountry: MutableState<Country>,
    private val wallet: Wallet,
    private val onWithdrawClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The state is set before the callback runs, so anything reading it during the callback
        // already sees this country.
        withdrawalCountry.value = wallet.country
        onWithdrawClick()
    }
}
