/*
 * Hosts the account-deletion flow as a nested navigation graph inside a Scaffold. The top bar gets
 * the caller's controller, while the content builds its own controller whose graph starts at the
 * landing screen and also holds the password confirmation screen and a wallet-balance error
 * dialog. Routes are plain strings, so any navigate call into this graph must match them exactly.
 */
package com.telvifen.merchant.feature.deactivation

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog

import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R
import com.telvifen.merchant.navigation.rememberNavHostController

@Composable
fun DeleteAccountScreen(
    navController: NavHostController,
) {
    Scaffold(topBar = {
        ComposeAppBar(
            stringResource(R.string.delete_my_account),
            navController,
        )
    }, content = {
        val deleteAccountNavController = rememberNavHostController()
        NavHost(
            deleteAccountNavController,
            startDestination = "deactivate-account",
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Exposes testTag values as resource ids for UI Automator tests on the nested
                    // screens; mergeDescendants false keeps child nodes separately addressable.
                    testTagsAsResourceId = true
                }
                .navigationBarsPadding(),
            builder = {
                composable("deactivate-account") {
                    // Gets only the inner controller, so its navigation stays inside this nested
                    // graph.
                    DeleteAccountLandingScreen(deleteAccountNavController)
                }
                composable("deactivate-account-password") {
                    DeleteAccountPasswordConfirmationScreen(deleteAccountNavController)
                }
                dialog(
                    "delete-account-wallet-balance-error",
                    dialogProperties = DialogProperties(
                        dismissOnBackPress = true, dismissOnClickOutside = true
                    )
                ) {
                    // Gets both the outer controller passed to DeleteAccountScreen and the inner
                    // one, so it can act on either graph.
                    DeleteAccountWalletBalanceDialog(navController, deleteAccountNavController)
                }
            },
        )
    })
}
