/*
 * Holds a composable lambda that draws HomeScreenContent with fixed sample values. It starts from
 * the initial home view state and swaps in a loaded header for a placeholder user in Egypt. It
 * also uses a loaded current-month order summary filled with placeholder strings. A fresh scroll
 * state is passed along with an empty no-op callback.
 */
package com.telvifen.merchant.feature.home

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.telvifen.country.model.Egypt
import com.telvifen.merchant.home.feature.DatePeriod
import com.telvifen.merchant.home.feature.HomeViewState

object `ComposableSingletons$HomeScreenKt` {
    // Home screen content filled with sample data
    internal val lambda_1: @Composable () -> Unit = {
        HomeScreenContent(
            rememberScrollState(),
            HomeViewState.initial.copy(
                header = HomeViewState.Header.Loaded(
                    "username",
                    Egypt(),
                ),
                orderSummary = HomeViewState.OrderSummary.Loaded(
                    "currentMonth",
                    DatePeriod.CurrentMonth,
                    "startDate",
                    "endDate",
                    "5",
                    "1",
                    "1",
                    "1",
                    "1",
                    "1",
                ),
            ),
            {},
        )
    }
}
