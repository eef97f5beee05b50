/*
 * Composable extensions that map wallet model values to theme colors and localized strings for
 * display. Each is a when over every Status or WalletTransactionCategory value, picking a DSTheme
 * color or a string resource id, so a new value needs a branch here. They read the theme and
 * resources, so they can only be called during composition.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.telvifen.merchant.wallet.domain.model.WalletTransactionCategory
import com.telvifen.design.theme.DSTheme
import com.telvifen.merchant.R
import com.telvifen.merchant.wallet.domain.model.Status

@Composable
fun Status.displayColor(): Color {
    return when (this) {
        Status.SUCCEEDED -> DSTheme.colors.semantic.success.content
        Status.IN_PROGRESS -> DSTheme.colors.semantic.options.content
        Status.RECEIVED -> DSTheme.colors.semantic.info.content
        Status.REJECTED -> DSTheme.colors.semantic.error.content
        Status.RETURNED -> DSTheme.colors.content.medium
        // PROCESSING and UNKNOWN share the warning color, so on screen they differ only by their
        // localized name.
        Status.PROCESSING -> DSTheme.colors.semantic.warning.content
        Status.UNKNOWN -> DSTheme.colors.semantic.warning.content
    }
}

@Composable
fun Status.localizedName(): String {
    // Holds the resource id of whichever status matched, not only success; e.g. REJECTED gives
    // withdrawal_status_rejected.
    val withdrawalStatusSuccess = when (this) {
        Status.SUCCEEDED -> R.string.withdrawal_status_success
        Status.IN_PROGRESS -> R.string.withdrawal_status_in_progress
        Status.RECEIVED -> R.string.withdrawal_status_received
        Status.REJECTED -> R.string.withdrawal_status_rejected
        Status.RETURNED -> R.string.withdrawal_status_returned
        Status.PROCESSING -> R.string.withdrawal_status_processing
        Status.UNKNOWN -> R.string.withdrawal_status_unknown
    }
    return stringResource(id = withdrawalStatusSuccess)
}

@Composable
fun WalletTransactionCategory.localizedName(): String = stringResource(
    when (this) {
        WalletTransactionCategory.Compensation -> R.string.wallet_transaction_category_compensation
        WalletTransactionCategory.Miscellaneous -> R.string.wallet_transaction_category_misc
        WalletTransactionCategory.Withdrawals -> R.string.wallet_transaction_category_withdrawal
        WalletTransactionCategory.AdAccountDebtToTelvifen -> R.string.wallet_transaction_category_ad_account_debt
        WalletTransactionCategory.TribalCard -> R.string.wallet_transaction_category_tribal_card
        WalletTransactionCategory.OrderProfit -> R.string.wallet_transaction_category_order_profit
    }
)
