/*
 * Builds the stores top app bar slot. The composable lambda remembers its own lazy list state and
 * passes it to ComposeAppBar along with the stores title and the navigation controller.
 */
package com.telvifen.merchant.feature.stores

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R

fun StoresAppBarContent(navController: NavHostController): @Composable () -> Unit = {
    val listState = rememberLazyListState()
    ComposeAppBar(
        R.string.stores_title,
        navController,
        listState
    )
}
