/*
 * Segmented tab row for the wallet. It builds the list of offered tabs from
 * transactionHistoryEnabled, draws each tab as an equal-width text cell that is highlighted when
 * it equals selectedTab, and reports clicks through onTabClick without keeping any selection state
 * of its own.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.R
import com.telvifen.merchant.wallet.feature.WalletTab

/**
 * Switches between the transactions and withdrawals lists. Without transaction history only the
 * withdrawals tab is offered.
 */
@Composable
internal fun TabSelector(
    selectedTab: WalletTab,
    transactionHistoryEnabled: Boolean,
    onTabClick: (WalletTab) -> Unit,
) {
    // With history disabled only Withdrawals is listed, so a selectedTab of Transactions leaves no
    // tab highlighted.
    val tabs = if (transactionHistoryEnabled) listOf(WalletTab.Transactions, WalletTab.Withdrawals) else listOf(WalletTab.Withdrawals)
    // The padding before the background keeps a 16dp margin outside the light track, and the
    // padding after it leaves a 4dp inset around the tabs.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(DSTheme.colors.background.light, DSTheme.shapes.small)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        tabs.forEach { tab ->
            val isSelected = tab == selectedTab
            // weight(1f) shares the width equally, half each for two tabs or the whole row for
            // one; the background and the click area come before the vertical padding, so both
            // cover it.
            Text(
                text = stringResource(
                    when (tab) {
                        // The when is an expression, so any new WalletTab value needs a label
                        // here.
                        WalletTab.Transactions -> R.string.wallet_page_selector_transactions
                        WalletTab.Withdrawals -> R.string.wallet_page_selector_withdrawals
                    }
                ),
                modifier = Modifier
                    .weight(1f)
                    .background(if (isSelected) DSTheme.colors.background.main else DSTheme.colors.background.light, DSTheme.shapes.small)
                    .clickable { onTabClick(tab) }
                    .padding(vertical = 10.dp),
                textAlign = TextAlign.Center,
                style = DSTheme.typography.body2.bold,
                color = if (isSelected) DSTheme.colors.main.primaryDark else DSTheme.colors.content.medium,
            )
        }
    }
}
