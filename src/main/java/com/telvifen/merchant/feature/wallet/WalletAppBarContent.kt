/*
 * Renders the wallet screen's top app bar as a composable lambda, titled with the my_wallet string
 * resource.
 */
package com.telvifen.merchant.feature.wallet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.localization.R

internal class WalletAppBarContent(
    private val navController: NavHostController,
    private val scrollableState: LazyListState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The nav controller and list state are handed to the shared app bar unchanged; this class
        // keeps no state of its own.
        ComposeAppBar(
            R.string.my_wallet,
            navController,
            scrollableState
        )
    }
}
