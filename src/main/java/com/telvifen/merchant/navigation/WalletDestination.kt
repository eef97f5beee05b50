package com.telvifen.merchant.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.merchant.feature.wallet.WalletScreen
import com.telvifen.merchant.feature.wallet.WalletScreenV2
import com.telvifen.merchant.featuremanager.FeatureManager
import kotlin.jvm.internal.Lambda

/**
 * The feature manager is held as Lazy, so it is first resolved when this route composes, not when
 * the destination is built.
 */
internal class WalletDestination(
    private val navController: NavHostController,
    private val featureManagerDelegate: Lazy<FeatureManager>,
) : Lambda<Unit>(4) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // The flag is read on every recomposition, and both wallet screens get the same
        // controller.
        if (featureManagerDelegate.value.isNewWalletScreenEnabled()) {
            WalletScreenV2(navController)
        } else {
            WalletScreen(navController)
        }
    }
}
