/*
 * Lays out the wallet screen as a Scaffold whose top bar and snackbar host come from small wrapper
 * classes. Its body is one lazy column holding a summary row, a tab selector and the page for the
 * selected tab. Every user action leaves through the single onEvent callback as a WalletViewEvent.
 * The state is only read here, never changed.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.soywiz.klock.DateTime
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.wallet.feature.WalletScreenState
import com.telvifen.merchant.wallet.feature.WalletTab
import com.telvifen.merchant.wallet.feature.WalletViewEvent

/**
 * Keeps the screen inputs as constructor values so Content can be called without parameters.
 */
class WalletScreenContentScaffold(
    private val onEvent: (WalletViewEvent) -> Unit,
    private val snackbarHandler: SnackbarHandler,
    private val state: WalletScreenState
) {

    @Composable
    @Suppress("LongMethod")
    fun Content() {
        Scaffold(
            topBar = { WalletTopBarContent(onEvent).Content() },
            snackbarHost = { WalletSnackbarHostLambda(snackbarHandler)(it) }
        ) {
            LazyColumn(
                Modifier.fillMaxSize()
            ) {
                // The summary and the tab selector are always the first two list items, whichever
                // tab is chosen.
                item {
                    WalletsSummaryItem(state, onEvent)(this)
                }

                item {
                    TabSelectorItem(state, onEvent)(this)
                }

                // Only the Transactions and Withdrawals tabs add a page. Any other tab leaves the
                // list with just the two header items.
                when (state.selectedTab) {
                    WalletTab.Transactions -> {
                        // Both pages read the same startDate and endDate, so one date range is
                        // shared across the tabs.
                        TransactionsPage(
                            items = state.transactionHistory,
                            startDate = state.startDate.date,
                            endDate = state.endDate.date,
                            onStartDateClick = StartDateSelectHandler(onEvent),
                            onEndDateClick = EndDateSelectHandler(onEvent),
                            onFilterClick = TypeFilterClickHandler(onEvent),
                            onScrollReachedBottom = { onEvent(WalletViewEvent.Transactions.NextPageRequest) },
                            onItemClick = { onEvent(WalletViewEvent.Transactions.ItemClick(it)) }
                        )
                    }

                    WalletTab.Withdrawals -> {
                        // The filter count is the size of appliedWithdrawalStatuses. The
                        // start-date callback wraps its argument in a klock DateTime inline before
                        // sending StartDateSelect, while the end date goes through a handler class
                        // instead.
                        WithdrawalsPage(
                            items = state.paymentHistory,
                            isStatusFilterColoured = state.isWithdrawalStatusFilterButtonColoured,
                            selectedStatusCount = state.appliedWithdrawalStatuses.size,
                            startDate = state.startDate.date,
                            endDate = state.endDate.date,
                            onFilterClick = { onEvent(WalletViewEvent.Withdrawals.StatusFilterClick) },
                            onStartDateSelect = { onEvent(
                                WalletViewEvent.StartDateSelect(
                                    date = DateTime(it)
                                )
                            ) },
                            onEndDateSelect = EndDateSelectAltHandler(onEvent),
                            onItemClick = WithdrawalItemClickHandler(onEvent),
                            onNextPageRequest = { NextPageRequestContent(onEvent)() },
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
