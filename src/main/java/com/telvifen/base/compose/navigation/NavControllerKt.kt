/*
 * Returns a NavControllerImpl around a remembered NavHostController; the wrapper is built anew on
 * each recomposition, while the host controller is kept.
 */
@file:JvmName("NavControllerKt")

package com.telvifen.base.compose.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

@Composable
fun getNavController(): NavController {
    val navHostController = rememberNavController()
    return NavControllerImpl(navHostController)
}
