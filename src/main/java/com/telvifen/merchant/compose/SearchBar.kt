/*
 * Shows a search field whose behaviour depends on whether the navigation controller's current
 * route is "search". Elsewhere the field is disabled and tapping it navigates to that route. On
 * that route a back button animates in, the field is enabled and may get focus, and submitted
 * queries go to the caller's callback.
 */
package com.telvifen.merchant.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.telvifen.base.compose.SearchField
import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.base.stringValue
import com.telvifen.merchant.localization.StringsResource
import com.telvifen.merchant.navigation.currentDestination

@Composable
fun ComposeSearchBar(
    navController: NavController,
    onSearchPerformed: (query: String) -> Unit = {},
) {
    // remember keeps one FocusRequester across recompositions, so the modifier and the effect
    // below share the same instance.
    val focusRequester = remember { FocusRequester() }
    val currentRoute = navController.currentDestination()?.route
    // This literal must match the route passed to navigateToScreen below, or the bar never enters
    // its searching state.
    val isSearching = currentRoute == "search"
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The back button fades in and out as isSearching changes.
        AnimatedVisibility(visible = isSearching) {
            // Pops the back stack to leave the search screen.
            IconButton(
                onClick = {
                    navController.popBackStack()
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            ) {}
        }
        SearchField(
            label = StringsResource.WhatAreYouLookingFor.stringValue(),
            enabled = isSearching,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp)
                .focusRequester(focusRequester)
                .clickable {
                    // Tapping the field outside the search screen opens it
                    if (!isSearching) {
                        // The guard stops a tap on the search screen from pushing another copy of
                        // it.
                        navController.navigateToScreen("search")
                    }
                }
                .align(Alignment.CenterVertically),
            onSearch = {
                onSearchPerformed(it)
            }
        )
    }
    // Keyed on Unit, this runs only on first composition, so focus is requested only if search was
    // already current then; nothing needs disposing.
    DisposableEffect(Unit) {
        if (isSearching) {
            focusRequester.requestFocus()
        }
        onDispose { }
    }
}

@ExperimentalAnimationApi
@InternalComposeApi
@Preview
@Composable
fun ComposeSearchBarPreview() {
    // Uses a fresh controller and the default no-op search callback.
    ComposeSearchBar(navController = rememberNavController())
}
