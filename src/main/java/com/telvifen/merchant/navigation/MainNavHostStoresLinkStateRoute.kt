/*
 * Maps the route's state argument to a StoresLinkState and shows StoresLinkStateDialog with it.
 */
package com.telvifen.merchant.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telvifen.base.compose.navigation.requiredArguments
import com.telvifen.merchant.feature.stores.StoresLinkState
import com.telvifen.merchant.feature.stores.StoresLinkStateDialog

@Composable
internal fun storesLinkStateContent(navController: NavHostController, backStackEntry: NavBackStackEntry) {
    val arguments = backStackEntry.requiredArguments()
    StoresLinkStateDialog(
        navController,
        arguments.get("state").let {
            // The untyped value is matched against the exact strings success and failure; any
            // other value, including a missing argument (null), throws IllegalArgumentException
            // naming it.
            when (it) {
              "success" -> StoresLinkState.Success
              "failure" -> StoresLinkState.Failure
              else -> throw IllegalArgumentException("Invalid link state for stores dialog $it")
            }
        },
    )
}
