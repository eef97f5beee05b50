package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.wallet.WalletScreen
import com.telvifen.merchant.feature.wallet.WalletScreenV2
import com.telvifen.merchant.featuremanager.FeatureManager

/**
 * MainNavHost passes its lazily resolved feature manager, so it is first resolved when this route
 * composes, not when the graph is built.
 */
@Composable
internal fun walletContent(navController: NavHostController, featureManager: FeatureManager) {
    // The flag is read on every recomposition, and both wallet screens get the same
    // controller.
    if (featureManager.isNewWalletScreenEnabled) {
        WalletScreenV2(navController)
    } else {
        WalletScreen(navController)
    }
}
