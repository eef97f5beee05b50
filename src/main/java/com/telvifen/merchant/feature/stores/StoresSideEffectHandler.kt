/*
 * Turns each StoresSideEffect into an Android action. One effect opens an external authorization
 * page, two navigate to a success or failure route for store linking, and two show an error
 * snackbar. The injected context both launches the activity and resolves the snackbar strings, and
 * the navController handles the route changes.
 */
package com.telvifen.merchant.feature.stores

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavHostController

import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.SnackbarHandler
import com.telvifen.merchant.stores.feature.StoresSideEffect

internal class StoresSideEffectHandler(
    private val context: Context,
    private val navController: NavHostController,
    private val snackbarHandler: SnackbarHandler
) : (StoresSideEffect) -> Unit {
    override fun invoke(
        sideEffect: StoresSideEffect
    ) {
        when (sideEffect) {
            StoresSideEffect.GoToYouCan -> {
                // The OAuth-style request asks for an authorization code with redirect_uri on the
                // telvifen scheme, so the result comes back into the app as a deep link.
                val url =
                    "https://seller-area.youcan.shop/admin/oauth/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=telvifen://integration/youcan&response_type=code&scope=*"
                // ACTION_VIEW with an https URI lets the system choose a browser or another
                // handler app to show the page.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
                context.startActivity(intent)
            }
            // Linking outcomes get their own screens reached by route, while the Dukan and Zid
            // cases below only show a transient error snackbar.
            StoresSideEffect.ShowStoreLinkedError -> {
                // Show store linking failure using navigation
                navController.navigateToScreen(
                    "stores-link-state/failure"
                )
            }
            StoresSideEffect.ShowStoreLinkedSuccess -> {
                // Show store linking success using navigation
                navController.navigateToScreen(
                    "stores-link-state/success"
                )
            }
            StoresSideEffect.ShowDukanCreationError -> {
                // Show Dukan creation error using snackbar
                snackbarHandler.showErrorSnackbar(
                    context.getString(R.string.create_dukan_error_message)
                )
            }
            StoresSideEffect.ShowUseDesktopToLinkZidMessage -> {
                // Show Zid message using snackbar
                snackbarHandler.showErrorSnackbar(
                    context.getString(R.string.please_use_desktop_to_link_zid)
                )
            }
        }
    }
}
