/*
 * Holds the combined result built by GetWalletInfoUseCaseAdapter: the user's locale, the wallet
 * lock flag and the wallet list.
 */
package com.telvifen.merchant.home.feature.adapter

import com.telvifen.merchant.localepreference.domain.model.Locale
import com.telvifen.merchant.wallet.domain.model.Wallet

data class WalletInfo(
    val locale: Locale,
    val isLocked: Boolean,
    val wallets: List<Wallet>
)
