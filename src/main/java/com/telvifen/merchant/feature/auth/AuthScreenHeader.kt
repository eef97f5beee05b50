/*
 * Draws the shared header of the authentication screens: a two-tab switcher for sign-up and login
 * above caller-supplied content, stacked in one column. The caller's AuthTab only decides which
 * tab is highlighted. Tapping a tab navigates to the route "signup" or "login" and pops the
 * current entry, so the two screens replace each other instead of piling up. TabContent draws each
 * tab and keeps no state.
 */
package com.telvifen.merchant.feature.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.telvifen.base.theme.CyanMedium
import com.telvifen.base.theme.GreyLight
import com.telvifen.merchant.R

@Composable
fun AuthScreenHeader(
    modifier: Modifier = Modifier.fillMaxWidth(),
    navController: NavController,
    currentTab: AuthTab,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The outer padding insets the grey strip from the screen edges, and the 4.dp padding
        // after the background keeps the tabs inside it, leaving a grey rim around the highlighted
        // tab.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, top = 35.dp, end = 30.dp, bottom = 0.dp)
                    .background(
                        color = MaterialTheme.colors.GreyLight,
                        shape = RoundedCornerShape(10.dp),
                    ).padding(4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            TabContent(
                text = stringResource(R.string.auth_tab_signup),
                selected = currentTab == AuthTab.SIGNUP,
                onClick = {
                    val currentRoute =
                        navController.currentBackStackEntry
                            ?.destination
                            ?.route
                            .orEmpty()
                    navController.navigate("signup") {
                        // Popping up to and including the screen being left keeps the back stack
                        // from growing; tapping the already selected tab still navigates and swaps
                        // in a new entry for the same route.
                        popUpTo(currentRoute) {
                            inclusive = true
                        }
                    }
                },
                modifier = Modifier.weight(0.5f),
            )

            TabContent(
                text = stringResource(R.string.auth_tab_login),
                selected = currentTab == AuthTab.LOGIN,
                onClick = {
                    val currentRoute =
                        navController.currentBackStackEntry
                            ?.destination
                            ?.route
                            .orEmpty()
                    navController.navigate("login") {
                        popUpTo(currentRoute) {
                            inclusive = true
                        }
                    }
                },
                modifier = Modifier.weight(0.5f),
            )
        }

        // The content lambda runs inside this same Column, so it can use ColumnScope modifiers.
        Spacer(modifier = Modifier.height(27.dp))

        content()
    }
}

@Composable
private fun TabContent(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the selected tab paints a cyan pill with 8.dp corners; an unselected one stays
    // transparent over the grey strip. The whole 42.dp-high box is clickable.
    Box(
        modifier =
            modifier
                .height(42.dp)
                .background(
                    color = if (selected) CyanMedium else Color.Transparent,
                    shape = RoundedCornerShape(if (selected) 8.dp else 0.dp),
                ).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Text color follows the background: onPrimary over the cyan pill, onBackground over the
        // grey strip.
        Text(
            text = text,
            color = if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onBackground,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
        )
    }
}
