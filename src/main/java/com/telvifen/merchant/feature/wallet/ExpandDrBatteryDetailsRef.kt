/*
 * Forwards a no-argument call to the view model's expandDRBatteryDetails, so it can serve as a
 * click callback.
 */
package com.telvifen.merchant.feature.wallet

import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel

internal class ExpandDrBatteryDetailsRef(private val viewModel: WalletViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.expandDRBatteryDetails()
    }
}
