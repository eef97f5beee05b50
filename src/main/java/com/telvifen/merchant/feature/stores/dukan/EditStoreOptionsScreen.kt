/*
 * Shows a store editing menu: a top app bar with a back-capable title and three tappable rows for
 * products, settings and integrations, each followed by an indented divider.
 * EditStoreOptionsScreen lays out the scaffold and the fixed list of rows, passing each row its
 * route string, label and icon. StoreOptionsItem draws one row and, on tap, hands its route to
 * navigateToScreen on the shared NavHostController, so all navigation from this screen goes
 * through that single controller.
 */
package com.telvifen.merchant.feature.stores.dukan

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.telvifen.base.compose.navigation.navigateToScreen
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.merchant.ComposeAppBar
import com.telvifen.merchant.R

/**
 * Takes only the controller; the row set and routes are fixed here, so adding an option means
 * adding another StoreOptionsItem call with its divider.
 */
@Composable
fun EditStoreOptionsScreen(
    navController: NavHostController,
) {
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            ComposeAppBar(R.string.stores_dukan_edit_store_title, navController, rememberLazyListState())
        },
    ) { params ->
        DSTheme {
            // Rows appear top to bottom in call order, and every row is followed by a divider
            // inset 16dp, so the last row also gets a closing divider.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                StoreOptionsItem(navController = navController, navigationRoute = "dukan/products",
                    name = R.string.stores_dukan_products, icon = R.drawable.ic_package)
                HorizontalDivider(horizontalIndent = 16.dp)
                StoreOptionsItem(navController = navController, navigationRoute = "dukan/settings",
                    name = R.string.stores_dukan_settings, icon = R.drawable.ic_settings)
                HorizontalDivider(horizontalIndent = 16.dp)
                StoreOptionsItem(navController = navController, navigationRoute = "dukan/integrations",
                    name = R.string.stores_dukan_integrations, icon = R.drawable.ic_puzzle)
                HorizontalDivider(horizontalIndent = 16.dp)
            }
        }
    }
}

@Composable
private fun StoreOptionsItem(navController: NavHostController, navigationRoute: String, @StringRes name: Int, @DrawableRes icon: Int) {
    // clickable sits before padding in the chain, so the whole row, including its 24dp horizontal
    // and 16dp vertical padding, is the tap target.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable {
                navController.navigateToScreen(route = navigationRoute)
            }
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons pass a null contentDescription, leaving the text label as the row's only
        // accessible description.
        Icon(painter = painterResource(id = icon),
            contentDescription = null,
            tint = DSTheme.colors.content.medium)
        Spacer(modifier = Modifier.size(10.dp))
        // weight(1f) gives the label all width left after the two icons and two 10dp spacers,
        // which pins the chevron to the row's end edge.
        Text(text = stringResource(id = name), modifier = Modifier.weight(1f), color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold)
        Spacer(modifier = Modifier.size(10.dp))
        Icon(painter = painterResource(id = R.drawable.ic_categories_chevron_end),
            contentDescription = null,
            tint = DSTheme.colors.content.main)
    }
}
