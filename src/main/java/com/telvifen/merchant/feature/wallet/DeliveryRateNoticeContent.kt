/*
 * Shows the delivery-rate notice with the battery state read from the wallet screen state. The
 * expand and collapse callbacks are small wrapper objects that each call the matching view-model
 * method.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.runtime.Composable
import com.telvifen.merchant.presentation.feature.wallet.WalletScreenState
import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel

internal class DeliveryRateNoticeContent(
    private val walletScreenState: WalletScreenState,
    private val walletViewModel: WalletViewModel,
) {
    @Composable
    operator fun invoke() {
        // Each composition builds fresh wrapper objects, and each one holds the same view model.
        DeliveryRateNoticeView(
            deliveryRateBatteryState = walletScreenState.deliveryRateBatteryState,
            onCollapseDRBatteryDetails = CollapseDrBatteryDetailsRef(walletViewModel),
            onExpandDRBatteryDetails = ExpandDrBatteryDetailsRef(walletViewModel),
        )
    }
}
