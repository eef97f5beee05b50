/*
 * Tabs of the wallet screen; a feature flag picks the default.
 */
package com.telvifen.merchant.wallet.feature

enum class WalletTab {
    Transactions,
    Withdrawals,
}
