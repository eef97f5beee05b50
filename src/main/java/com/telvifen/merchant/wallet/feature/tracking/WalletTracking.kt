/*
 * Records a wallet screen view and clicks on the withdrawals and transactions tabs, each as a bare
 * event with no properties.
 */
package com.telvifen.merchant.wallet.feature.tracking

import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.tracking.Event

fun AppTracker.trackWalletScreenView() =
    trackEvent(
        event = Event.WALLET_SCREEN_VIEW
    )

fun AppTracker.trackWithdrawalsTabClicked() =
    trackEvent(
        event = Event.WALLET_WITHDRAWALS_TAB_CLICK
    )

fun AppTracker.trackTransactionsTabClicked() =
    trackEvent(
        event = Event.WALLET_TRANSACTIONS_TAB_CLICK
    )
