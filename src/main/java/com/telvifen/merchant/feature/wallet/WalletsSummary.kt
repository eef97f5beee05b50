/*
 * Lays out the wallet summary as a column with 12dp gaps: an optional heading, one tappable card
 * per wallet, then the withdraw button. Each card captures its own wallet, so a tap sends up only
 * that wallet's country. What selecting means is left to the caller. The button takes no wallet
 * argument, so the caller has to know which wallet is selected.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvifen.base.stringValue
import com.telvifen.country.model.Country
import com.telvifen.design.component.PrimaryButton
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.feature.country.FlagImage
import com.telvifen.merchant.feature.country.localizedCurrency
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.wallet.domain.model.Wallet

/**
 * One card per wallet with its balance and expected profit, then the withdraw button. Tapping a
 * card selects that wallet's country; the button withdraws from the selected wallet.
 */
@Composable
internal fun WalletsSummary(
    wallets: List<Wallet>,
    onCountrySelect: (Country) -> Unit,
    onWithdrawClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The choice is only offered when there is more than one wallet to choose from.
        if (wallets.size > 1) {
            Text(
                text = stringResource(R.string.wallet_choose_wallet),
                style = DSTheme.typography.body2.bold,
                color = DSTheme.colors.content.main,
            )
        }
        // Cards follow the order of the list as given. An empty list shows no heading and no
        // cards, only the button, because the button is drawn unconditionally.
        wallets.forEach { wallet ->
            WalletSummaryCard(wallet = wallet, onClick = { onCountrySelect(wallet.country) })
        }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = StringsResource.WithdrawBalance.stringValue(),
            onClick = onWithdrawClick,
        )
    }
}

/**
 * A single card holds the country flag and a column of four lines: the balance label, the profit
 * amount, the expected profits and the pending order count.
 */
@Composable
private fun WalletSummaryCard(wallet: Wallet, onClick: () -> Unit) {
    // This is resolved once, so the balance line and the expected profits line show the same
    // currency text.
    val currency = wallet.country.currency.localizedCurrency()
    // The background is drawn with the small rounded shape before clickable and padding, so the
    // whole card, including its 16dp inner padding, takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(DSTheme.colors.background.extraLight, DSTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FlagImage(country = wallet.country)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = stringResource(R.string.wallet_balance_label),
                style = DSTheme.typography.caption,
                color = DSTheme.colors.content.medium,
            )
            // The number under the balance label is wallet.profit in its default string form,
            // followed by a space and the currency. For example, a profit of 120.5 and currency
            // text X give "120.5 X".
            Text(
                text = "${wallet.profit} $currency",
                style = DSTheme.typography.heading2.bold,
                color = DSTheme.colors.content.main,
            )
            Text(
                text = "${stringResource(R.string.wallet_expected_profits_label)}: ${wallet.pendingProfit} $currency",
                style = DSTheme.typography.caption,
                color = DSTheme.colors.content.medium,
            )
            // The order count is a plain number and has no currency suffix.
            Text(
                text = "${stringResource(R.string.wallet_expected_profit_order_count)}: ${wallet.pendingOrders}",
                style = DSTheme.typography.caption,
                color = DSTheme.colors.content.medium,
            )
        }
    }
}
