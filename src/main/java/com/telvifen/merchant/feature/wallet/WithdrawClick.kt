/*
 * Starts a withdrawal from a click callback, passing the country currently held in shared mutable
 * state.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.runtime.MutableState
import com.telvifen.country.model.Country
import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel

internal class WithdrawClick(
    private val walletViewModel: WalletViewModel,
    private val withdrawalCountry: MutableState<Country>
) :
    () -> Unit {
    override fun invoke() {
        // The country is read when the click happens, not at construction, so later changes to
        // that state are picked up.
        walletViewModel.withdrawClick(withdrawalCountry.value)
    }
}
