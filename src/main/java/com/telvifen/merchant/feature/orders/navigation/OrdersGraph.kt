/*
 * Registers the orders navigation graph, with the orders screen as its start destination and the
 * filter and lead details screens as bottom sheets. The sheets pass data to and from the orders
 * screen through the saved state of the back stack entry beneath them.
 */
package com.telvifen.merchant.feature.orders.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import com.telvifen.base.theme.TelvifenTheme
import com.telvifen.merchant.feature.orders.OrdersScreen
import com.telvifen.merchant.feature.orders.filter.OrdersFilterSheet
import com.telvifen.merchant.feature.orders.leaddetails.LeadDetailsSheet
import com.telvifen.merchant.navigation.bottomSheetDestination
import com.telvifen.merchant.navigation.destination

object OrdersGraph {
    const val name = "ordersGraph"
}

internal fun NavGraphBuilder.ordersGraph(navController: NavHostController) {
    // The literal route matches OrdersGraph.name, so navigating to that name opens the orders
    // screen.
    navigation(startDestination = OrdersDestination.Orders.route, route = "ordersGraph") {
        // The selected country comes from this entry's saved state, which the filter sheet fills
        // in before it closes.
        destination(OrdersDestination.Orders) { backStackEntry ->
            OrdersScreen(
                navController = navController,
                status = with(OrdersDestination.Orders) { backStackEntry.statusArgument },
                selectedCountry = with(OrdersDestination.Filter) { backStackEntry.selectedCountryResult }
            )
        }

        bottomSheetDestination(OrdersDestination.Filter) { backStackEntry ->
            TelvifenTheme {
                OrdersFilterSheet(
                    countries = with(OrdersDestination.Filter) { backStackEntry.countriesArgument },
                    country = with(OrdersDestination.Filter) { backStackEntry.selectedCountryArgument },
                    onApplyClicked = { code ->
                        navController.previousBackStackEntry?.also {
                            // Stores the chosen code on the entry below before the pop, so the
                            // orders screen reads it as selectedCountryResult once it is back on
                            // top.
                            with(OrdersDestination.Filter) { it.selectedCountryResult = code }
                        }
                        navController.popBackStack()
                    },
                    onClearAllClicked = {
                        navController.previousBackStackEntry?.also {
                            // Clearing stores null, which the orders screen receives as no
                            // selected country.
                            with(OrdersDestination.Filter) { it.selectedCountryResult = null }
                        }
                        navController.popBackStack()
                    }
                )
            }
        }

        // leadArgument reads the lead from the previous entry's saved state, and requireNotNull
        // throws if that entry or its lead is missing.
        bottomSheetDestination(OrdersDestination.LeadDetails) {
            // The lead is passed as an argument on the entry that opened this sheet
            val lead = requireNotNull(
                navController
                    .previousBackStackEntry
                    ?.let { with(OrdersDestination.LeadDetails) { it.leadArgument } }
            )
            // Dismissing only pops the sheet and writes nothing back to the orders screen.
            LeadDetailsSheet(lead, onOkClick = { navController.popBackStack() })
        }
    }
}
