/*
 * Composes the top block of the wallet list in a fixed order. First comes the delivery-rate notice
 * inside DSTheme, then a 20 dp gap and the wallets overview. After that come a bold 16 sp heading
 * from the RecentTransactions string and, when the screen state holds no payment history, an
 * empty-transactions placeholder. The withdrawal-country state and the withdraw callback go
 * straight through to the overview unchanged.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvifen.base.stringValue
import com.telvifen.country.model.Country
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.presentation.feature.wallet.WalletScreenState
import com.telvifen.merchant.presentation.feature.wallet.WalletViewModel
import com.telvifen.merchant.wallet.domain.model.Wallet

internal class MultiTenancyWalletItemContent(
    private val withdrawalCountry: MutableState<Country>,
    private val wallets: List<Wallet>,
    private val onWithdrawClick: () -> Unit,
    private val walletScreenState: WalletScreenState,
    private val walletViewModel: WalletViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Only the notice is wrapped in DSTheme; the elements after it are composed outside that
        // theme block.
        DSTheme {
            // The helper is built and invoked at once on every composition, so it always reads the
            // current screen state.
            DeliveryRateNoticeContent(walletScreenState = walletScreenState, walletViewModel = walletViewModel)()
        }

        Spacer(Modifier.height(20.dp))

        ComposeWalletsOverview(withdrawalCountry, wallets, onWithdrawClick)

        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = StringsResource.RecentTransactions.stringValue(),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
            )
        }

        // With zero history entries the placeholder is added; with one or more, this block adds
        // nothing after the heading.
        if (walletScreenState.paymentHistory.isEmpty()) {
            ComposeEmptyWalletTransactions()
        }
    }
}
